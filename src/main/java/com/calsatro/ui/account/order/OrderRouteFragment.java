/*
 * Shows the user's route orders as a paged recycler list. loadData asks the presenter for the page
 * in mCurrentPage, and setData passes the fetched entries to the base class's updateData. Tapping
 * an entry opens its detail screen by id. An RxBus event 31, which the detail activity sends after
 * an order changes, reloads the list from the first page.
 */
package com.calsatro.ui.account.order;

import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.OrderList;
import com.calsatro.ui.account.presenters.OrderRoutePresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter( OrderRoutePresenter.class)
public class OrderRouteFragment extends RecyclerFragment<OrderList.ListEntity, OrderRoutePresenter> implements OrderRouteAdapter.itemClickListener, OrderRouteAdapter.itemViewListener {

    /**
     * Created in init, so getAdapter returns null until init has run.
     */
    private OrderRouteAdapter mAdapter;

    public OrderRouteFragment() {
        super(999);
    }


    @Override
    public void loadData() {
        // mCurrentPage is kept by RecyclerFragment; each call asks the presenter for that one page
        // only.
        getPresenter().getOrderList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override
    public void init() {
        this.mAdapter = new OrderRouteAdapter(getActivity());
        this.mAdapter.setOnItemClickListener(this);
        this.mAdapter.setOnViewClickListener(this);
        setType(100);
        setEmptylayoutRes(R.layout.layout_empty_order);

        // reload the list when an order changes
        RxBus.withFragment(this).setEvent(31).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                loadFirstPageData(true);
            }
        }).create();

    }

    public void setData(List<OrderList.ListEntity> data) {
        updateData(data);
    }

    /**
     * Forwards the three counts to the hosting activity; the cast throws ClassCastException if
     * this fragment is hosted by anything other than OrderActivity.
     */
    public void setOrderCount(int routerCount, int tripCount, int equipCount) {
        ((OrderActivity)getActivity()).setOrderCount(routerCount,tripCount,equipCount);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's full item list, so it must match the list the adapter
        // shows; only the entry's id is passed to the detail screen.
        ActivityUtils.gotoOrderInfoActivity(getActivity(), ((OrderList.ListEntity) mAdapter.getAllItems().get(postion)).getId());
    }

    @Override
    public void onViewClick(View view, int postion) {

    }
}
