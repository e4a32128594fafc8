/*
 * Loads pages of travel orders for OrderTravelFragment. getOrderList saves the page, then starts
 * the request registered in onCreate, whose factory reads that page at run time. Each response
 * sends the three counts and then the list to the view, and failures go to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.OrderList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderTravelFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class OrderTravelPresenter extends RxPresenter<OrderTravelFragment> {

    /**
     * Shared between getOrderList and the factory, so the last value stored is the page requested.
     */
    private int page;

    public final static int REQUEST_DATA = 25;

    public void getOrderList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<OrderList>>() {
            @Override
            public Observable<OrderList> create() {
                return new ServiceAPI().getTravelOrders(page)
                        .map(new HttpResultFunc<OrderList>());
            }
        }, new BiConsumer<OrderTravelFragment, OrderList>() {
            @Override
            public void accept(OrderTravelFragment view, OrderList orderList) throws Exception {
                // The counts come from the same response as the list and are set first, once per
                // loaded page.
                view.setOrderCount(orderList.getJoinQty(), orderList.getTripQty(), orderList.getEquipQty());
                view.setData(orderList.getList());
            }
        }, new BiConsumer<OrderTravelFragment, Throwable>() {
            @Override
            public void accept(OrderTravelFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }

}
