/*
 * Drives the equipment-order detail screen: it loads one order's details and sends cancelOrder,
 * sureReceipt and deleteOrder requests for it. Each public method builds a new request from the
 * order id, subscribes at once and keeps the subscription with add, so repeated calls send
 * repeated requests. Each request hands its first result or error to the attached activity through
 * deliverFirst and split, and each failure goes to onRequestError. Only the detail request maps
 * its response to a model; the other three ignore the HttpResult body and just signal success.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.OrderEquipInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderEquipInfoActivity;

import io.reactivex.functions.BiConsumer;

public class OrderEquipInfoPresenter extends RxPresenter<OrderEquipInfoActivity> {

    /**
     * The response is mapped to OrderEquipInfo before deliverFirst, so an exception thrown while
     * mapping reaches the error callback instead of setData.
     */
    public void getOrderEquipInfo(String orderId) {
        add(new ServiceAPI().getEquipOrderDetail(orderId)
                .map(new HttpResultFunc<OrderEquipInfo>())
                .compose(this.<OrderEquipInfo>deliverFirst())
                .subscribe(split(new BiConsumer<OrderEquipInfoActivity, OrderEquipInfo>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, OrderEquipInfo orderEquipInfo) throws Exception {
                        view.setData(orderEquipInfo);
                    }
                }, new BiConsumer<OrderEquipInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * Uses the cancelEquipOrder endpoint, while deleteOrder below calls the same deleteOrder
     * endpoint that OrderEquipMentPresenter and OrderRouteInfoPresenter also use.
     */
    public void cancelOrder(String orderId) {
        add(new ServiceAPI().cancelEquipOrder(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderEquipInfoActivity, HttpResult>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, HttpResult httpResult) throws Exception {
                        view.cancelOrderOK();
                    }
                }, new BiConsumer<OrderEquipInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * Success is reported only through sureReceiptOK; the view receives no data from the response.
     */
    public void sureReceipt(String orderId) {
        add(new ServiceAPI().sureReceipt(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderEquipInfoActivity, HttpResult>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, HttpResult httpResult) throws Exception {
                        view.sureReceiptOK();
                    }
                }, new BiConsumer<OrderEquipInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * Same call as OrderEquipMentPresenter.deleteOrder, but here success goes to this activity's
     * deleteOrderOK.
     */
    public void deleteOrder(String orderId) {
        add(new ServiceAPI().deleteOrder(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderEquipInfoActivity, HttpResult>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, HttpResult httpResult) throws Exception {
                        view.deleteOrderOK();
                    }
                }, new BiConsumer<OrderEquipInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderEquipInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }
}
