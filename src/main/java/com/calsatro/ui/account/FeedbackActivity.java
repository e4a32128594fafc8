/*
 * The photo list is one ArrayList shared by the picker, the grid adapter and the submit call: the
 * picker's result replaces its contents in place, and submit passes that same list. A progress
 * dialog is shown before each submit and closed by either feedBackOK, which also finishes the
 * screen, or onRequestError.
 */
package com.calsatro.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.adapter.GridImageAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.ui.account.presenters.FeedBackPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: a text and up to nine photos. "提交" sends both through FeedBackPresenter, which
 * answers with feedBackOK.
 */
@RequiresPresenter(FeedBackPresenter.class)
public class FeedbackActivity extends BaseActivity<FeedBackPresenter>
        implements GridImageAdapter.itemClickListener, GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;

    /**
     * Caps both the grid adapter and the gallery picker, so the two limits agree.
     */
    private static final int MAX_SELECT_NUM = 9;
    private GridImageAdapter adapter;
    /**
     * The same list instance is handed to the adapter, the picker's preselection and submit, so it
     * is cleared and refilled rather than replaced.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created anew on each submit and dismissed by feedBackOK or onRequestError.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_feedback);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("意见反馈");
        topNavBarView.setRightText("提交");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text of only spaces counts as empty and neither the dialog nor the
                // request starts.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(FeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                materialDialog = new MaterialDialog.Builder(FeedbackActivity.this)
                        .theme(Theme.LIGHT)
                        .content(R.string.please_wait)
                        .progress(true, 0)
                        .show();
                getPresenter().submit(selectList, content);
            }
        });
        adapter = new GridImageAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setmOnAddPicClickListener(this);
        adapter.setSelectMax(MAX_SELECT_NUM);
        adapter.setList(selectList);
        // Four columns, matching the picker's imageSpanCount.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(adapter);
    }

    @Override
    public void onAddPicClick() {
        // Compressed photos only: the upload sends each photo's compressed file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT_NUM)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList.clear();
            // Replacing rather than appending keeps one entry per selected photo, since the picker
            // started from the current selection.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setList(selectList);
        }
    }

    /**
     * Called by the presenter on success; it relies on the dialog created by the submit click.
     */
    public void feedBackOK() {
        materialDialog.dismiss();
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Requests start only from the submit button, which shows the dialog first.
        materialDialog.dismiss();
        super.onRequestError(throwable);
    }
}
