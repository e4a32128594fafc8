/*
 * Loads IJiaData for IJiaPagerActivity through a Nucleus-style RxPresenter. onCreate registers a
 * restartable request under REQUEST_DATA, and getIjiaData starts it. A successful result is handed
 * to the activity's setIJiaData, and a failure is handed to onRequestError.
 */
package com.calsatro.ui.ijia;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.IJiaData;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class IjiaPagerPresenter extends RxPresenter<IJiaPagerActivity> {

    /**
     * This id links the start call in getIjiaData to the factory registered in onCreate, so both
     * must use the same value.
     */
    public static final int REQUEST_DATA = 25;

    public void getIjiaData(){
        // This depends on onCreate having already registered REQUEST_DATA; otherwise there is no
        // factory to start.
        start(REQUEST_DATA);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // In the Nucleus model, restartableFirst delivers only the first item emitted, and it
        // delivers it once a view is attached.
        restartableFirst(REQUEST_DATA, new Factory<Observable<IJiaData>>() {
                    @Override
                    public Observable<IJiaData> create() {
                        // A new ServiceAPI call is built each time the request starts, and
                        // HttpResultFunc maps its response into the IJiaData the success consumer
                        // receives.
                        return new ServiceAPI().getIJiaData()
                                .map(new HttpResultFunc<>());
                    }
                }, new BiConsumer<IJiaPagerActivity, IJiaData>() {
                    @Override
                    public void accept(IJiaPagerActivity ijiaPagerActivity,
                                       IJiaData iJiaData) throws Exception {
                        ijiaPagerActivity.setIJiaData(iJiaData);
                    }

                }, new BiConsumer<IJiaPagerActivity, Throwable>() {
                    @Override
                    public void accept(IJiaPagerActivity ijiaPagerActivity,
                                       Throwable throwable) throws Exception {
                        ijiaPagerActivity.onRequestError(throwable);
                    }
                }
        );

    }
}
