/*
 * Shows one page of travel shares, chosen by its type and tagId arguments: a tag's list, a
 * collected list, a user's list, or an empty list. The shares are loaded through
 * ShareListPresenter, whose results come back through setShareListData. The fragment also handles
 * row taps, searches and follow or unfollow toggles. Follow replies update the user's flag on the
 * row and redraw it. A bus subscription hands incoming TravelShare events to the adapter.
 */
package com.calsatro.ui.travelShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calsatro.adapter.TravelShareAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.ShareList;
import com.calsatro.model.TravelShare;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@RequiresPresenter(ShareListPresenter.class)
public class TravelShareListFragment extends RecyclerFragment<ShareList.TravelShareBean, ShareListPresenter> implements TravelShareAdapter.itemClickListener, TravelShareAdapter.itemFocusClickListener {

    private TravelShareAdapter adapter;
    private String mTagId = null;
    private int type = -1;
    private int focusIndex = -1;
    private int mFocusTarget;

    public TravelShareListFragment() {
        super(999);
    }

    @Override
    public void init() {
        // 100 is passed to the base class's setType unchanged.
        setType(100);
        adapter = new TravelShareAdapter(getActivity());
        adapter.setFragment(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemFocusClickListener(this);
        // Subscribes to bus event 60, bound to this fragment, and passes each event's content,
        // cast to TravelShare, to adapter.updateItem.
        RxBus.withFragment(this).setEvent(60)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        TravelShare travelShare = (TravelShare) events.getContent();
                        adapter.updateItem(travelShare);

                    }
                }).create();
    }

    @Override
    public void loadData() {
        type = getArguments().getInt("type", -1);
        // Type 8 takes this branch even when tagId is set, and uses it as the user-list argument.
        // For example, newIns(8, "a") calls getUserTravelShareList(page, "a"), while newIns(3,
        // null) shows an empty list without a request.
        if (TextUtils.isEmpty(getArguments().getString("tagId")) || type == 8) {
            if (type == 7) {

                getPresenter().getCollectShareList(mCurrentPage);
            } else if (type == 8) {


                getPresenter().getUserTravelShareList(mCurrentPage, getArguments().getString("tagId"));
            } else {

                updateData(new ArrayList<ShareList.TravelShareBean>());
            }
        } else {

            // mTagId is saved only on this path, so on type 7 or 8 pages it stays null unless
            // setTagId runs.
            mTagId = getArguments().getString("tagId");

            getPresenter().getShareList(getArguments().getString("tagId"), mCurrentPage);
        }
    }

    /**
     * Arguments are stored in a Bundle rather than in fields, so loadData can read them again
     * after the fragment is recreated.
     */
    public static TravelShareListFragment newIns(int type, String tagId) {
        TravelShareListFragment fragment = new TravelShareListFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("tagId", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityUtils.gotoShareDetailActivity(getActivity(), adapter.getItem(position).getId());
    }

    public void setTagId(String tagId) {
        this.mTagId = tagId;
        // Requests the current page for the new tag straight away.
        getPresenter().getShareList(mTagId, mCurrentPage);
    }

    public void setSearchKey(String searchKey) {
        // A search always asks for page 1 of the current tag, whatever page has been loaded. An
        // empty key returns the unfiltered list.
        getPresenter().getShareList(mTagId, searchKey, 1);
    }

    public void setShareListData(ShareList shareList) {
        updateData(shareList.getList());
    }

    @Override
    public void onItemFocusClick(View view, int postion) {
        // The clicked row travels with its request, so onRequesFocusResult updates that row. isFocus
        // 0 means a follow request is sent; anything else means unfollow.
        focusIndex = postion;
        // Saves the state the row should move to, 1 when it is not yet followed and 0 otherwise.
        mFocusTarget = adapter.getAllItems().get(postion).getUser().getIsFocus() == 0 ? 1 : 0;
        if (adapter.getAllItems().get(postion).getUser().getIsFocus() == 0) {
            getPresenter().requestFocusUser(adapter.getAllItems().get(postion).getUser().getId(), postion);
        } else {
            getPresenter().requestCancelFocusUser(adapter.getAllItems().get(postion).getUser().getId(), postion);
        }
    }

    public void onRequesFocusResult(int position, int isFocus) {
        // The flag that the row's click asked for is set locally and the row is redrawn.
        if (isFocus != 0) {
            Toast.makeText(getActivity(), "关注成功", Toast.LENGTH_SHORT).show();
            adapter.getAllItems().get(position).getUser().setIsFocus(1);
        } else {
            Toast.makeText(getActivity(), "已取消关注", Toast.LENGTH_SHORT).show();
            adapter.getAllItems().get(position).getUser().setIsFocus(0);
        }
        // Only this row is redrawn, so the scroll position is kept.
        adapter.notifyItemChanged(position);
    }

}
