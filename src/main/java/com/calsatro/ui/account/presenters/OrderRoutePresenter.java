/*
 * Loads pages of route orders for OrderRouteFragment. getOrderList records the page and starts the
 * request registered in onCreate, whose factory reads that page when it runs. Results set the
 * three order counts and then the list, and errors go to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.OrderList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderRouteFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class OrderRoutePresenter extends RxPresenter<OrderRouteFragment> {

    private int page;
    private String id;

    public final static int REQUEST_DATA = 25;

    /**
     * Store page before start; in the reverse order the factory would send the previous page
     * number.
     */
    public void getOrderList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This is registration only. The same REQUEST_DATA id is reused for every page, so each
        // start replaces the earlier run under this id.
        restartableFirst(REQUEST_DATA, new Factory<Observable<OrderList>>() {
            @Override
            public Observable<OrderList> create() {
                return new ServiceAPI().getRouteOrders(page)
                        .map(new HttpResultFunc<OrderList>());
            }
        }, new BiConsumer<OrderRouteFragment, OrderList>() {
            @Override
            public void accept(OrderRouteFragment view, OrderList orderList) throws Exception {
                view.setOrderCount(orderList.getJoinQty(), orderList.getTripQty(), orderList.getEquipQty());
                view.setData((orderList.getList()));
            }
        }, new BiConsumer<OrderRouteFragment, Throwable>() {
            @Override
            public void accept(OrderRouteFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }

}
