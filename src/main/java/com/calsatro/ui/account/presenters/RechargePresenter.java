/*
 * Supports wallet top-ups: getMyWallet loads data into the view, and the two recharge methods
 * request prepay data from rechargeOrderAliPayPrepay or rechargeOrderWechatPrepay for the given
 * amount. Each call subscribes its own request at once, keeps it with add, and delivers the first
 * result or error to RechargeActivity through deliverFirst and split. Unlike PayPresenter, every
 * failure here, API errors included, goes to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Parameter;
import com.calsatro.model.WechatResult;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.wallet.RechargeActivity;

import io.reactivex.functions.BiConsumer;

public class RechargePresenter extends RxPresenter<RechargeActivity> {

    /**
     * The wallet response is mapped to Parameter and passed whole to setData.
     */
    public void getMyWallet() {
        add(new ServiceAPI().getMyWallet()
                .map(new HttpResultFunc<Parameter>())
                .compose(this.<Parameter>deliverFirst())
                .subscribe(split(new BiConsumer<RechargeActivity, Parameter>() {
                    @Override
                    public void accept(RechargeActivity view, Parameter parameter) throws Exception {
                        view.setData(parameter);
                    }
                }, new BiConsumer<RechargeActivity, Throwable>() {
                    @Override
                    public void accept(RechargeActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * rechargeAmount is an int sent unchanged. The returned String goes to startAliPay, as in
     * PayPresenter.getAliPayInfo but without the code 99 branch.
     */
    public void rechargeAliPay(int rechargeAmount) {
        add(new ServiceAPI().rechargeOrderAliPayPrepay(rechargeAmount)
                .map(new HttpResultFunc<String>())
                .compose(this.<String>deliverFirst())
                .subscribe(split(new BiConsumer<RechargeActivity, String>() {
                    @Override
                    public void accept(RechargeActivity view, String parameter) throws Exception {
                        view.startAliPay(parameter);
                    }
                }, new BiConsumer<RechargeActivity, Throwable>() {
                    @Override
                    public void accept(RechargeActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    /**
     * Same shape as rechargeAliPay, but the mapped result is a WechatResult handed to
     * startWechatPay.
     */
    public void rechargeWechatPay(int rechargeAmount) {
        add(new ServiceAPI().rechargeOrderWechatPrepay(rechargeAmount)
                .map(new HttpResultFunc<WechatResult>())
                .compose(this.<WechatResult>deliverFirst())
                .subscribe(split(new BiConsumer<RechargeActivity, WechatResult>() {
                    @Override
                    public void accept(RechargeActivity view, WechatResult wechatResult) throws Exception {
                        view.startWechatPay(wechatResult);
                    }
                }, new BiConsumer<RechargeActivity, Throwable>() {
                    @Override
                    public void accept(RechargeActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }
}
