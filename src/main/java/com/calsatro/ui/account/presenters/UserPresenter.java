/*
 * Loads another user's detail by id for UserActivity and sends a focus request for an id. Each
 * request is registered with add, delivered once via deliverFirst, and split into a view callback
 * or onRequestError.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.MyInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.user.UserActivity;

import io.reactivex.functions.BiConsumer;

public class UserPresenter extends RxPresenter<UserActivity> {

    /**
     * HttpResultFunc unwraps the envelope so setData receives a MyInfo.
     */
    public void getUserDetail(String id) {
        add(new ServiceAPI().getUserDetail(id).map(new HttpResultFunc<MyInfo>())
                .compose(this.<MyInfo>deliverFirst())
                .subscribe(split(new BiConsumer<UserActivity, MyInfo>() {
                    @Override
                    public void accept(UserActivity activity, MyInfo myInfo) throws Exception {
                        activity.setData(myInfo);
                    }
                }, new BiConsumer<UserActivity, Throwable>() {
                    @Override
                    public void accept(UserActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * The constant 8 goes to the service unchanged. The success consumer is empty, so the view
     * hears only about failures, through onRequestError.
     */
    public void requestFocus(String id) {
        add(new ServiceAPI().requestFocus(id, 8)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<UserActivity, HttpResult>() {
                    @Override
                    public void accept(UserActivity activity, HttpResult result) throws Exception {
                    }
                }, new BiConsumer<UserActivity, Throwable>() {
                    @Override
                    public void accept(UserActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }

}
