/*
 * Loads the traveler and car lists for TravelInfoActivity. onCreate registers one restartable
 * request per id. Each request maps the service response through HttpResultFunc and passes the
 * list to the activity's setContactData or setCarData, or the error to onRequestError.
 * getTravelerList and getCarList only start these requests by id, so registration in onCreate has
 * to happen before either is called.
 */
package com.calsatro.ui.order.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ContactList;
import com.calsatro.model.MyCar;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.order.TravelInfoActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class TravelInfoPresenter extends RxPresenter<TravelInfoActivity> {

    /**
     * Each id ties a start call to the request registered under the same number in onCreate, so
     * the two values must differ.
     */
    public static final int REQUEST_PERSON_DATA = 25;
    public static final int REQUEST_CAR_DATA = 26;

    public void getTravelerList() {
        start(REQUEST_PERSON_DATA);
    }

    public void getCarList() {
        start(REQUEST_CAR_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_PERSON_DATA, new Factory<Observable<ContactList>>() {
            @Override
            public Observable<ContactList> create() {
                // A new ServiceAPI is built each time the factory runs, so every restart issues a
                // fresh call.
                return new ServiceAPI().getTravelerList()
                        .map(new HttpResultFunc<ContactList>());
            }
        }, new BiConsumer<TravelInfoActivity, ContactList>() {
            @Override
            public void accept(TravelInfoActivity activity, ContactList contactList) throws Exception {
                // Only the list inside the response reaches the activity.
                activity.setContactData(contactList.getList());

            }
        }, new BiConsumer<TravelInfoActivity, Throwable>() {
            @Override
            public void accept(TravelInfoActivity activity, Throwable e) throws Exception {
                activity.onRequestError(e);
            }
        });
        restartableFirst(REQUEST_CAR_DATA, new Factory<Observable<MyCar>>() {
            @Override
            public Observable<MyCar> create() {
                return new ServiceAPI().getMyCarList()
                        .map(new HttpResultFunc<MyCar>());
            }
        }, new BiConsumer<TravelInfoActivity, MyCar>() {
            @Override
            public void accept(TravelInfoActivity activity, MyCar myCar) throws Exception {
                activity.setCarData(myCar.getList());

            }
        }, new BiConsumer<TravelInfoActivity, Throwable>() {
            @Override
            public void accept(TravelInfoActivity activity, Throwable e) throws Exception {
                activity.onRequestError(e);
            }
        });
    }
}
