/*
 * Fetches the user's car list and deletes single cars, forwarding results to MyCarActivity.
 * getCarList starts the list request registered in onCreate under REQUEST_DATA. deleteMyCar builds
 * and subscribes a new request on every call. Both paths send any error to the view's
 * onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.MyCar;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.car.MyCarActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class MyCarPresenter extends RxPresenter<MyCarActivity> {

    public final static int REQUEST_DATA = 25;

    public void getCarList() {
        start(REQUEST_DATA);
    }

    /**
     * id is final because the success callback reuses it. The HttpResult body is not read, so the
     * view learns which car was removed from the id the request was sent with.
     */
    public void deleteMyCar(final String id) {
        // add keeps the subscription with the presenter so it is disposed along with it.
        // deliverFirst passes only the first result or error on to the view.
        add(new ServiceAPI().deleteMyCar(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<MyCarActivity, HttpResult>() {
                    @Override
                    public void accept(MyCarActivity view, HttpResult httpResult) throws Exception {
                        view.deleteOK(id);
                    }
                }, new BiConsumer<MyCarActivity, Throwable>() {
                    @Override
                    public void accept(MyCarActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This must be registered here before getCarList can start it. The response is mapped to
        // MyCar, and only its list is shown.
        restartableFirst(REQUEST_DATA, new Factory<Observable<MyCar>>() {
            @Override
            public Observable<MyCar> create() {
                return new ServiceAPI().getMyCarList().map(new HttpResultFunc<MyCar>());
            }
        }, new BiConsumer<MyCarActivity, MyCar>() {
            @Override
            public void accept(MyCarActivity view, MyCar myCars) throws Exception {
                view.setData(myCars.getList());
            }
        }, new BiConsumer<MyCarActivity, Throwable>() {
            @Override
            public void accept(MyCarActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
