/*
 * Shows one day of a travel share as an editable list of entries, each with an optional picture
 * and a description, and sends the edited day back on save. The day and share id come from the
 * arguments set in newIns. initContentView asks the presenter for that day, and setData fills the
 * adapter. Adapter callbacks do the editing. A picture pick returns under request 1002, and a text
 * edit in EditTextActivity returns under request 1003. Entries can be inserted or deleted. Each
 * edit tells the host EditShareActivity that something changed, so the fragment must be hosted by
 * that activity.
 */
package com.calsatro.ui.travelShare.editShare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.event.RxBus;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.travelShare.presenter.EditShareItemPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(EditShareItemPresenter.class)
public class EditShareFragment extends BaseFragment<EditShareItemPresenter> implements EditShareItemAdapter.itemPicAddListener, EditShareItemAdapter.itemAddListener, EditShareItemAdapter.itemClickListener, EditShareItemAdapter.itemDeleteListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EditShareItemAdapter mAdapter;
    private String travelShareId;
    private int day;

    /**
     * Row index saved by onItemPicAdd and read back when request 1002 returns; the tap and the
     * result must refer to the same row.
     */
    private int addPicPosition;//添加的图片的位置
    /**
     * Row index saved by onItemClick and read back when request 1003 returns.
     */
    private int addContentPosition;//添加文字的位置

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_edit_share, viewGroup, false);
    }

    @Override
    protected void initContentView() {
        // The adapter is created and attached before the presenter request, so setData always has
        // an adapter to fill.
        mAdapter = new EditShareItemAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());

        // These keys are the ones written by newIns; a fragment built without those arguments has
        // no Bundle here.
        day = getArguments().getInt("day");
        travelShareId = getArguments().getString("travelShareId");
        getPresenter().getTravelShareDayDetail(day, travelShareId);

        mAdapter.setOnItemPicAddListener(this);
        mAdapter.setOnItemAddListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemDeletekListener(this);
    }


    /**
     * Rebuilds the whole day from the adapter's current order. Each entry's seq is its list index,
     * so items A, B, C become seq 0, 1 and 2. Every entry's imgGroup is the day. Only description,
     * id and imagePath are copied; the display imageUrl is not.
     */
    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        ShareDayDetail shareDayDetail = new ShareDayDetail();
        shareDayDetail.setDay(day);
        for (int i = 0; i < mAdapter.getAllItems().size(); i++) {
            ShareDayDetail.ContextEntity itemEntity = new ShareDayDetail.ContextEntity();
            itemEntity.setDescription(mAdapter.getAllItems().get(i).getDescription());
            itemEntity.setId(mAdapter.getAllItems().get(i).getId());
            itemEntity.setImgGroup(day);
            itemEntity.setSeq(i);
            itemEntity.setImagePath(mAdapter.getAllItems().get(i).getImagePath());
            shareDayDetail.getDayImage().add(itemEntity);
        }
        // Hands the result to whoever listens for event code 59 on the RxBus; the fragment itself
        // stays open.
        RxBus.getInstance().send(59, shareDayDetail);
    }

    public static EditShareFragment newIns(int day, String travelShareId) {
        EditShareFragment fragment = new EditShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        bundle.putString("travelShareId", travelShareId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty context list becomes one blank entry, so the user always has a row to add a
     * picture or text to. A non-null list is passed to the adapter as it is.
     */
    public void setData(ShareDayDetail shareDayDetail) {
        List<ShareDayDetail.ContextEntity> context = shareDayDetail.getContext();
        if (context == null) {
            context = new ArrayList<>();
        }
        if (context.size() == 0) {
            ShareDayDetail.ContextEntity itemEntity = new ShareDayDetail.ContextEntity();
            context.add(itemEntity);
        }
        mAdapter.setData(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled picks and edits leave the rows untouched.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1002:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.getAllItems().get(addPicPosition).setImageUrl(Uri.fromFile(new File(selectList.get(0).getCutPath())).toString());
                    mAdapter.notifyItemChanged(addPicPosition);
                    mAdapter.getAllItems().get(addPicPosition).setImagePath(selectList.get(0).getCompressPath());
                    ((EditShareActivity) getActivity()).changeEditState(true);
                    break;
                case 1003:
                    // "description" is the key EditTextActivity.saveContent writes its trimmed
                    // text under.
                    String description = data.getStringExtra("description");
                    mAdapter.getAllItems().get(addContentPosition).setDescription(description);
                    mAdapter.notifyItemChanged(addContentPosition);
                    ((EditShareActivity) getActivity()).changeEditState(true);
                    break;
            }
        }
    }

    @Override
    public void onItemPicAdd(View v, int postion) {
        addPicPosition = postion;
        // Allows one image only, with cropping and compression turned on. This is why the 1002
        // handler reads just the first selection and uses both its cut and its compress paths.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(1).previewImage(true).isCamera(true).isZoomAnim(true).enableCrop(true).compress(true).synOrAsy(true).glideOverride(160, 160).hideBottomControls(true).
                isGif(false).freeStyleCropEnabled(false)
                .showCropFrame(true).showCropGrid(true).openClickSound(false)
                .minimumCompressSize(20)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(1002);
    }

    @Override
    public void onItemAdd(View v, int postion) {
        Log.d("EditShareFragment", "postion:" + postion);
        ShareDayDetail.ContextEntity itemEntity = new ShareDayDetail.ContextEntity();
        // The new blank entry goes directly after the tapped row. In a 3-item list, tapping row 1
        // puts it at index 2 and moves the old index 2 to index 3.
        mAdapter.getAllItems().add(postion + 1, itemEntity);
        mAdapter.notifyItemInserted(postion + 1);
        if (postion != mAdapter.getAllItems().size() - 1) {
            // Rebinds from the tapped row to the end so the shifted holders report their new
            // positions to the listeners. With 4 items after inserting at postion 1, the range is
            // start 1, count 3, which covers indices 1 to 3.
            mAdapter.notifyItemRangeChanged(postion, mAdapter.getAllItems().size() - postion);
        }
        ((EditShareActivity) getActivity()).changeEditState(true);
    }

    @Override
    public void onItemClick(View v, int postion) {
        addContentPosition = postion;
        Intent intent = new Intent(getActivity(), EditTextActivity.class);
        // A null description is sent as "", so EditTextActivity's unsaved-change check compares
        // against an empty string rather than null.
        intent.putExtra("description", mAdapter.getAllItems().get(postion).getDescription() != null ? mAdapter.getAllItems().get(postion).getDescription() : "");
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onItemDelete(View v, int postion) {
        // The first row can never be removed, so deleting through this path never empties the
        // list.
        if (postion != 0) {
            mAdapter.getAllItems().remove(postion);
            mAdapter.notifyItemRemoved(postion);
            // Every remaining row is rebound so the position-based callbacks use the new indices
            // after the removal.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getAllItems().size());
            ((EditShareActivity) getActivity()).changeEditState(true);
        }
    }

}
