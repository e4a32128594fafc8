/*
 * Fetches version info for MainActivity. The response is unwrapped by HttpResultFunc and passed
 * through deliverFirst, and split sends the Version to setVersion or the error to onRequestError
 * on the attached activity.
 */
package com.calsatro.ui.root;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Version;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public class MainPresenter extends RxPresenter<MainActivity> {

    public void getVersion(String clientName) {
        Disposable subscription = new ServiceAPI().getVersion(clientName)
                .map(new HttpResultFunc<Version>())
                .compose(this.<Version>deliverFirst())
                .subscribe(split(new BiConsumer<MainActivity, Version>() {
                    @Override
                    public void accept(MainActivity activity, Version version) throws Exception {
                        activity.setVersion(version);
                    }
                }, new BiConsumer<MainActivity, Throwable>() {
                    @Override
                    public void accept(MainActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                }));
        // Adding the subscription lets the presenter dispose it with its own lifecycle; each
        // getVersion call starts a separate request.
        add(subscription);
    }
}
