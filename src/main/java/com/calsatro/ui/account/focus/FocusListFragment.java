/*
 * Lists followed entries or fans in a paged list, chosen by the integer type that newIns stores
 * and init reads back. Type 10 loads through getFansList and uses the fans empty layout. Any other
 * type loads through getFocusList with that type. Tapping a row opens a page picked by type.
 * Unfollow asks FocusPresenter to cancel the follow and records the row in position, and cancleOK
 * later removes that row.
 */
package com.calsatro.ui.account.focus;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Focus;
import com.calsatro.ui.account.presenters.FocusPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;

@RequiresPresenter(FocusPresenter.class)
public class FocusListFragment extends RecyclerFragment<Focus, FocusPresenter> implements FocusAdapter.unFollowClickListener, FocusAdapter.itemClickListener {


    private FocusAdapter mAdapter;

    /**
     * Read from the focusType argument in init. The value 10 selects the fans list, and the other
     * values pick the screen opened in onItemClick.
     */
    private int type;
    /**
     * Row index of the latest unfollow request, kept so cancleOK knows which row to remove.
     */
    private int position;

    public FocusListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        if (type == 10) {
            getPresenter().getFansList(mCurrentPage);
        } else {
            getPresenter().getFocusList(mCurrentPage, type);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(100);
        mAdapter = new FocusAdapter(getActivity());
        // Needs arguments to be set, as newIns does. A missing focusType key reads as 0, which
        // takes the non-fans branches.
        type = getArguments().getInt("focusType");
        mAdapter.setOnUnFollowClickListener(this);
        mAdapter.setOnItemClickListener(this);
        if (type == 10) {
            setEmptylayoutRes(R.layout.layout_empty_fans);
        } else {
            setEmptylayoutRes(R.layout.layout_empty_focus);
        }

    }

    /**
     * Stores type in the fragment's arguments bundle, which Android keeps when it recreates the
     * fragment. This lets init read the type back later.
     */
    public static FocusListFragment newIns(int type) {
        FocusListFragment fragment = new FocusListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("focusType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(ArrayList<Focus> list) {
        updateData(list);
    }


    @Override
    public void onUnFollowClick(View view, int postion) {
        this.position = postion;
        // Only the id and type are sent here. The row stays in the list until cancleOK runs.
        getPresenter().cancelFocus(mAdapter.getAllItems().get(postion).getId(), type);
    }

    public void cancleOK() {
        // Removes the row saved by onUnFollowClick and animates its removal.
        mAdapter.getAllItems().remove(position);
        mAdapter.notifyItemRemoved(position);
        emptyContainer.removeAllViews();
        // When the last row is gone, an empty list is passed to updateData.
        if (mAdapter.getAllItems().size() == 0) {
            updateData(new ArrayList());
        }
        Toast.makeText(getActivity(), "取消关注成功", Toast.LENGTH_SHORT).show();
        // Sends event 20 with no payload on RxBus after each successful unfollow.
        RxBus.getInstance().send(20, null);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Types 8 and 10 open a user page, and type 1 opens a club page. Types 2 through 5 open
        // the common detail page with the type passed on. Any other type ignores the tap.
        switch (type) {
            case 8:
                ActivityUtils.gotoUserActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
                break;
            case 1:
                ActivityUtils.gotoClubDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
                break;
            case 3:
                ActivityUtils.gotoCommonDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId(),3);
                break;
            case 2:
                ActivityUtils.gotoCommonDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId(),2);
                break;
            case 5:
                ActivityUtils.gotoCommonDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId(),5);
                break;
            case 4:
                ActivityUtils.gotoCommonDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId(),4);
                break;
            case 10:
                ActivityUtils.gotoUserActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
                break;
        }
    }
}
