/*
 * Backs the route-order detail screen: it loads the order, cancels or deletes it, and fetches a
 * phone number with getLeaderPhone for the view to call. Each method creates a fresh request from
 * its argument, registers it with add and delivers the first result or error to
 * OrderRouteInfoActivity via deliverFirst and split. Detail and phone responses are mapped to
 * OrderRouteInfo or String before delivery. Cancel and delete ignore the HttpResult and only
 * signal success. Every failure reaches onRequestError, with no error code treated specially.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.OrderRouteInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderRouteInfoActivity;

import io.reactivex.functions.BiConsumer;

public class OrderRouteInfoPresenter extends RxPresenter<OrderRouteInfoActivity> {

    /**
     * Mapping happens before deliverFirst, so an exception thrown while turning the response into
     * OrderRouteInfo arrives at the error callback, not at setData.
     */
    public void getOrderRouteInfo(String orderId) {
        add(new ServiceAPI().getOrderRouteInfo(orderId)
                .map(new HttpResultFunc<OrderRouteInfo>())
                .compose(this.<OrderRouteInfo>deliverFirst())
                .subscribe(split(new BiConsumer<OrderRouteInfoActivity, OrderRouteInfo>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, OrderRouteInfo orderRouteInfo) throws Exception {
                        view.setData(orderRouteInfo);

                    }
                }, new BiConsumer<OrderRouteInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * Calls the cancelOrder endpoint, unlike OrderEquipInfoPresenter, which uses cancelEquipOrder.
     */
    public void cancelOrder(String orderId) {
        add(new ServiceAPI().cancelOrder(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderRouteInfoActivity, HttpResult>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, HttpResult httpResult) throws Exception {
                        view.cancelOrderOK();
                    }
                }, new BiConsumer<OrderRouteInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    public void deleteOrder(String orderId) {
        add(new ServiceAPI().deleteOrder(orderId)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<OrderRouteInfoActivity, HttpResult>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, HttpResult httpResult) throws Exception {
                        view.deleteOrderOK();
                    }
                }, new BiConsumer<OrderRouteInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }


    /**
     * The id is forwarded unchanged to getLeaderPhone. view.call runs only after the request
     * succeeds and receives the mapped String directly.
     */
    public void getLeaderPhone(String id) {
        add(new ServiceAPI().getLeaderPhone(id)
                .map(new HttpResultFunc<String>())
                .compose(this.<String>deliverFirst())
                .subscribe(split(new BiConsumer<OrderRouteInfoActivity, String>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, String phone) throws Exception {
                        view.call(phone);
                    }
                }, new BiConsumer<OrderRouteInfoActivity, Throwable>() {
                    @Override
                    public void accept(OrderRouteInfoActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }
}
