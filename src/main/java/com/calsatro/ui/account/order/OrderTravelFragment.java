/*
 * Shows a paged list of travel orders using the shared recycler fragment, with
 * OrderTravelPresenter attached through the annotation. init creates the adapter and configures
 * the list, loadData asks the presenter for the current page, and setData and setOrderCount accept
 * results and forward them to the list and the hosting activity.
 */
package com.calsatro.ui.account.order;

import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.OrderList;
import com.calsatro.ui.account.presenters.OrderTravelPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.List;

@RequiresPresenter(OrderTravelPresenter.class)
public class OrderTravelFragment
        extends RecyclerFragment<OrderList.ListEntity, OrderTravelPresenter>
        implements OrderTravelAdapter.itemClickListener {
    private OrderTravelAdapter mAdapter;

    public OrderTravelFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // mCurrentPage is kept by the base fragment, so this only requests whichever page the base
        // class currently points at.
        getPresenter().getOrderList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        // Returns null until init has created the adapter.
        return mAdapter;
    }

    @Override
    public void init() {
        // The adapter is created here, not in the constructor, because it needs the hosting
        // activity from getActivity.
        mAdapter = new OrderTravelAdapter(getActivity());
        setType(100);
        setEmptylayoutRes(R.layout.layout_empty_order);
        mAdapter.setOnItemClickListener(this);
    }

    public void setData(List<OrderList.ListEntity> list) {
        // updateData in the base fragment merges the list with the page state it tracks.
        updateData(list);
    }

    public void setOrderCount(int routerCount, int tripCount, int equipCount) {
        ((OrderActivity) getActivity()).setOrderCount(routerCount, tripCount, equipCount);
    }

    @Override
    public void onItemClick(View view, int postion) {

    }
}
