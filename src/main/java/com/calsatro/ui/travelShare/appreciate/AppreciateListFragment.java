/*
 * Paged list of travel shares for one id, driven by AppreciateListPresenter. loadData passes the
 * "id" argument and the current page to the presenter, whose reply comes back through setData into
 * the base class's updateData. Tapping a row opens its share detail. Tapping its follow control
 * sends a follow or cancel request tagged with the row position, and the presenter reports back
 * through onRequesFocusResult.
 */
package com.calsatro.ui.travelShare.appreciate;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calsatro.R;
import com.calsatro.adapter.TravelShareAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.ShareList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;

@RequiresPresenter(AppreciateListPresenter.class)
public class AppreciateListFragment extends RecyclerFragment<ShareList.TravelShareBean, AppreciateListPresenter> implements TravelShareAdapter.itemClickListener, TravelShareAdapter.itemFocusClickListener {
    private TravelShareAdapter mAdapter;
    private int focusIndex = -1;
    public AppreciateListFragment() {
        super(999);
    }

    /**
     * Reads "id" from the arguments, so the fragment must be built with newIns; the bare
     * constructor leaves the arguments unset.
     */
    @Override
    public void loadData() {
        getPresenter().getData(getArguments().getString("id"),mCurrentPage);
    }

    /**
     * Returns the adapter made in init, so it is null until init has run.
     */
    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {

        setType(100);
        setEmptylayoutRes(R.layout.layout_empty_travel_line);
        mAdapter = new TravelShareAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemFocusClickListener(this);
    }

    public void setData(ArrayList<ShareList.TravelShareBean> data) {
        updateData(data);
    }

    public static AppreciateListFragment newIns(String id) {
        AppreciateListFragment fragment = new AppreciateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position indexes the adapter's items, and the detail screen is opened with that share's
     * id.
     */
    @Override
    public void onItemClick(View itemView, int postion) {
        ActivityUtils.gotoShareDetailActivity(getActivity(),mAdapter.getItem(postion).getId());
    }

    @Override
    public void onItemFocusClick(View view, int postion) {
        // The row travels with its request, so each reply updates the row that was tapped.
        // An isFocus of 0 means the user is not followed, so a follow request is sent. Any other
        // value sends a cancel.
        if (((ShareList.TravelShareBean) mAdapter.getAllItems().get(postion)).getUser().getIsFocus()==0){
            // The followed user's id is sent, not the share's, even though the presenter calls
            // this parameter shareId.
            getPresenter().requestFocusUser(mAdapter.getItem(postion).getUser().getId(), postion);

        }else {
            getPresenter().requestCancelFocusUser(mAdapter.getItem(postion).getUser().getId(), postion);
        }
    }
    /**
     * The row's flag takes the value its request asked for (1 follow, 0 cancel), which also picks
     * the toast.
     */
    public void onRequesFocusResult(int position, int isFocus) {
        if (isFocus != 0) {
            Toast.makeText(getActivity(), "关注成功", Toast.LENGTH_SHORT).show();
            mAdapter.getItem(position).getUser().setIsFocus(1);
        } else {
            Toast.makeText(getActivity(), "已取消关注", Toast.LENGTH_SHORT).show();
            mAdapter.getItem(position).getUser().setIsFocus(0);
        }
        // Redraws only this row so its follow control shows the new flag without rebinding the
        // whole list.
        mAdapter.notifyItemChanged(position);
    }
}
