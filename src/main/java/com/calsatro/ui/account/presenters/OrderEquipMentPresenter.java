/*
 * Loads pages of equipment orders for a fragment and deletes orders from it. getOrderList stores
 * the page and starts the request registered in onCreate; the factory reads page only when it
 * runs. Each response passes three counts to the view before the list itself. Errors from either
 * path go to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.OrderList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderEquipMentFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class OrderEquipMentPresenter extends RxPresenter<OrderEquipMentFragment> {

    /**
     * The onCreate factory reads this field, so set it before start or the previous page is
     * requested again. Like any int field it starts at 0.
     */
    private int page;
    public final static int REQUEST_DATA = 25;

    public void getOrderList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    public void deleteOrder(String orderId) {
        add(new ServiceAPI().deleteOrder(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderEquipMentFragment, HttpResult>() {
                    @Override
                    public void accept(OrderEquipMentFragment view, HttpResult httpResult) throws Exception {
                        view.deleteOrderOK();
                    }
                }, new BiConsumer<OrderEquipMentFragment, Throwable>() {
                    @Override
                    public void accept(OrderEquipMentFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory builds a fresh getEquitMentOrders call each time it runs, so every page
        // request is a new observable that uses the current page.
        restartableFirst(REQUEST_DATA, new Factory<Observable<OrderList>>() {
            @Override
            public Observable<OrderList> create() {
                return new ServiceAPI().getEquitMentOrders(page)
                        .map(new HttpResultFunc<OrderList>());
            }
        }, new BiConsumer<OrderEquipMentFragment, OrderList>() {
            @Override
            public void accept(OrderEquipMentFragment view, OrderList orderList) throws Exception {
                // getJoinQty, getTripQty and getEquipQty arrive with every page, so each page load
                // also passes new counts to setOrderCount before setData.
                view.setOrderCount(orderList.getJoinQty(), orderList.getTripQty(), orderList.getEquipQty());
                view.setData(orderList.getList());
            }
        }, new BiConsumer<OrderEquipMentFragment, Throwable>() {
            @Override
            public void accept(OrderEquipMentFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
