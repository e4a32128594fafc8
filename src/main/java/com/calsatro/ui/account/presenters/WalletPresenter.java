/*
 * Fetches the user's wallet summary for WalletActivity as a single request, unwrapped by
 * HttpResultFunc into a Parameter and delivered once through deliverFirst.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.wallet.WalletActivity;

import io.reactivex.functions.BiConsumer;

public class WalletPresenter extends RxPresenter<WalletActivity> {

    /**
     * The request is registered with add so the presenter can dispose of it. Failures reach
     * onRequestError instead of setData.
     */
    public void getMyWallet() {
        add(new ServiceAPI().getMyWallet().map(new HttpResultFunc<Parameter>())
                .compose(this.<Parameter>deliverFirst())
                .subscribe(split(new BiConsumer<WalletActivity, Parameter>() {
                    @Override
                    public void accept(WalletActivity activity, Parameter parameter) throws Exception {
                        activity.setData(parameter);
                    }
                }, new BiConsumer<WalletActivity, Throwable>() {
                    @Override
                    public void accept(WalletActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }
}
