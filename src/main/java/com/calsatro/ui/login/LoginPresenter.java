/*
 * Runs the login screen's three network calls, each built fresh from ServiceAPI and added to the
 * presenter's subscriptions. Every chain passes through deliverFirst and split, so a result is
 * handed to LoginActivity as a success callback and a failure to its onRequestError. The login and
 * version calls map their response through HttpResultFunc into TokenInfo or Version. The SMS call
 * keeps the raw HttpResult and uses it only as a success signal.
 */
package com.calsatro.ui.login;

import android.content.Context;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.TokenInfo;
import com.calsatro.model.Version;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.functions.BiConsumer;

public class LoginPresenter extends RxPresenter<LoginActivity> {

    public void getSmsCode(String phone){
        // The HttpResult content is not inspected; any successful emission triggers getCodeOK and
        // with it the countdown.
        add(new ServiceAPI().getSmsCode(phone)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<LoginActivity, HttpResult>() {
                    @Override
                    public void accept(LoginActivity view, HttpResult httpResult) throws Exception {
                        view.getCodeOK();
                    }
                }, new BiConsumer<LoginActivity, Throwable>() {
                    @Override
                    public void accept(LoginActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    public void userLogin(String phone,String smscode,Context context){
        // The context is passed straight to ServiceAPI.userLogin along with the trimmed phone and
        // code from the activity.
        add(new ServiceAPI().userLogin(phone,smscode,context)
                .map(new HttpResultFunc<TokenInfo>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<LoginActivity, TokenInfo>() {
                    @Override
                    public void accept(LoginActivity view, TokenInfo token) throws Exception {
                        view.LoginOK(token);
                    }
                }, new BiConsumer<LoginActivity, Throwable>() {
                    @Override
                    public void accept(LoginActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    public void getVersion(String edition){
        // The edition comes from initContentView as CommonUtils.getVersionName(), and the mapped
        // Version decides in setVersion whether the update dialog appears.
        add(new ServiceAPI().getVersion(edition)
                .map(new HttpResultFunc<Version>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<LoginActivity, Version>() {
                    @Override
                    public void accept(LoginActivity view, Version version) throws Exception {
                        view.setVersion(version);
                    }
                }, new BiConsumer<LoginActivity, Throwable>() {
                    @Override
                    public void accept(LoginActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

}
