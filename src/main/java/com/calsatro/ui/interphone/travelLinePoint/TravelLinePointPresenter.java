/*
 * Loads a travel line's points for TravelLinePointListFragment through a Nucleus restartable
 * request. onCreate registers the request under REQUEST_DATA, and getTravelLinePoint stores the id
 * and starts it. Results go to the fragment's setData and errors to its onRequestError.
 */
package com.calsatro.ui.interphone.travelLinePoint;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.TravelLinePoint;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class TravelLinePointPresenter extends RxPresenter<TravelLinePointListFragment> {
    public static final int REQUEST_DATA = 25;
    private String travelLineId;
    public void getTravelLinePoint(String travelLineId)
    {
        // The factory reads this field when it builds the observable, so it must be set before
        // start.
        this.travelLineId = travelLineId;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst passes only the first emitted result, and only once a view is attached.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<TravelLinePoint>>>() {
            @Override
            public Observable<ArrayList<TravelLinePoint>> create() {
                // HttpResultFunc maps the service response to the point list that reaches setData.
                return new ServiceAPI().getTravelLinePointList(travelLineId)
                        .map(new HttpResultFunc<ArrayList<TravelLinePoint>>());
            }
        }, new BiConsumer<TravelLinePointListFragment, ArrayList<TravelLinePoint>>() {
            @Override
            public void accept(TravelLinePointListFragment view, ArrayList<TravelLinePoint> points) throws Exception {
                view.setData(points);
            }
        }, new BiConsumer<TravelLinePointListFragment, Throwable>() {
            @Override
            public void accept(TravelLinePointListFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
