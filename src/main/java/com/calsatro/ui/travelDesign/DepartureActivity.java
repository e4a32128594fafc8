/*
 * Collects departure photos and uploads them. The + tile in the grid opens a multi-select gallery.
 * Its result replaces the shared selectList, which is then handed back to the grid adapter. The
 * nav bar's "上传" action passes that same list to DeparturePresenter.uploadImages. selectList is
 * the single source of truth, shared by the adapter, the picker preselection and the upload.
 */
package com.calsatro.ui.travelDesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.adapter.GridImageAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.travelDesign.presenters.DeparturePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The older departure screen: photos of the departure, picked in a grid and uploaded with "上传"
 * through DeparturePresenter.
 */
@RequiresPresenter(DeparturePresenter.class)
public class DepartureActivity extends BaseActivity<DeparturePresenter>
        implements GridImageAdapter.itemClickListener, GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.rvImage)
    RecyclerView rvImage;

    private GridImageAdapter adapter;
    /**
     * One list instance for the activity's lifetime; it is cleared and refilled, never replaced,
     * so every holder of it sees the same photos.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, which is the next call.
        enableNavBar = true;
        setContentView(R.layout.activity_departure);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("出发信息");
        topNavBarView.setRightText("上传");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads whatever is selected at tap time, which may be an empty list if nothing
                // was picked.
                getPresenter().uploadImages(selectList);
            }
        });
        adapter = new GridImageAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setmOnAddPicClickListener(this);
        adapter.setList(selectList);
        // Four columns, matching the picker's imageSpanCount of 4.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(adapter);
    }

    /**
     * Allows 1 to 9 images, with camera capture and preview, and preselects the current selectList
     * so earlier picks stay ticked.
     */
    @Override
    public void onAddPicClick() {
        // Compressed photos only: the upload sends each photo's compressed file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Taps on existing photos do nothing here.
     */
    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The full result replaces the selection, so photos deselected in the picker drop out
            // of the list.
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setList(selectList);
        }
    }
}
