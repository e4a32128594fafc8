/*
 * Shows a paged list of sign-up orders for the id stored in the fragment arguments, and opens the
 * detail screen for a tapped entry. The base recycler fragment calls init to build the adapter,
 * then loadData for each page. The presenter hands results back through setDate, and after a
 * confirmation applyConfirmOK shows a toast and closes the host activity.
 */
package com.calsatro.ui.diy.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.ApplyList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.diy.presenters.ApplyDetailPresenter;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

@RequiresPresenter(ApplyDetailPresenter.class)
public class ApplyDetailFragment extends RecyclerFragment<ApplyList.ListEntity, ApplyDetailPresenter>
        implements ApplyListAdapter.itemClickListener {
    private ApplyListAdapter mAdapter;
    private View view;

    public ApplyDetailFragment() {
        super(999);
    }

    @Override public void loadData() {
        // The id must have been stored by newIns. The current page, tracked by the base class,
        // selects which page the presenter requests.
        getPresenter().getJoinOrderList(mCurrentPage, getArguments().getString("id"));
    }

    @Override public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override public void init() {
        setType(100);
        setEmptylayoutRes(R.layout.layout_empty_apply);
        mAdapter = new ApplyListAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
    }

    @Override public void onItemClick(View view, int postion) {
        // The position indexes the adapter's full item list, so it must match the adapter's
        // ordering. The entry's order id is what the info screen receives.
        ActivityUtils.gotoApplyInfoActivity(getActivity(), mAdapter.getAllItems().get(postion).getOrderId());
    }

    public static ApplyDetailFragment newIns(String id) {
        ApplyDetailFragment fragment = new ApplyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDate(List<ApplyList.ListEntity> list) {
        updateData(list);
    }

    public void applyConfirmOK() {
        Toast.makeText(getActivity(), "报名订单已确认", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

}
