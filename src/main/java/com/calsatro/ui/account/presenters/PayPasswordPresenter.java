/*
 * Runs the two steps of setting a payment password: getSmsCode calls sendPayAccountCode, and
 * setPayPassword submits the code together with the new password. Each call subscribes a new
 * request at once and keeps it with add. Success is reported through getCodeOK or saveOK, and
 * failure through onRequestError. The presenter keeps no state, so the view must pass the code it
 * obtained into setPayPassword itself.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.safety.PayPassWordActivity;

import io.reactivex.functions.BiConsumer;

public class PayPasswordPresenter extends RxPresenter<PayPassWordActivity> {

    public void getSmsCode() {
        add(new ServiceAPI().sendPayAccountCode()
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<PayPassWordActivity, HttpResult>() {
                    @Override
                    public void accept(PayPassWordActivity view, HttpResult httpResult) throws Exception {
                        view.getCodeOK();
                    }
                }, new BiConsumer<PayPassWordActivity, Throwable>() {
                    @Override
                    public void accept(PayPassWordActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    public void setPayPassword(String smsCode, String payPassword) {
        // Both strings are passed unchanged. The HttpResult body is not read, so saveOK is the
        // only sign of success.
        add(new ServiceAPI().setPayPassword(smsCode, payPassword)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<PayPassWordActivity, HttpResult>() {
                    @Override
                    public void accept(PayPassWordActivity view, HttpResult httpResult) throws Exception {
                        view.saveOK();
                    }
                }, new BiConsumer<PayPassWordActivity, Throwable>() {
                    @Override
                    public void accept(PayPassWordActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }
}
