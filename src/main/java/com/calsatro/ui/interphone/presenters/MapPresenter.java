/*
 * Backs the interphone MapActivity: it loads the users who joined a travel line, records the
 * line's conversation id on the server, and sends a distance setting for the line. The member list
 * is a restartable registered in onCreate under REQUEST_DATA. getInterPhoneTravelLine starts it
 * after storing the line id that the factory reads. The other two calls are one-off subscriptions,
 * each sending failures to the view's onRequestError.
 */
package com.calsatro.ui.interphone.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.InterPhoneUser;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.interphone.MapActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class MapPresenter extends RxPresenter<MapActivity> {
    public static final int REQUEST_DATA = 25;
    private String travelLineId;

    /**
     * travelLineId has to be set before start, since the factory reads the field only when the
     * restartable runs.
     */
    public void getInterPhoneTravelLine(String travelLineId) {
        this.travelLineId = travelLineId;
        start(REQUEST_DATA);
    }

    /**
     * On success the activity is told through onInterPhoneCreated; the response body itself is not
     * read.
     */
    public void setConversationId(String travelLineId, String conversationId) {
        add(new ServiceAPI().setConversationId(travelLineId, conversationId)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<MapActivity, HttpResult>() {
                    @Override
                    public void accept(MapActivity tListFragment, HttpResult httpResult) throws Exception {
                        tListFragment.onInterPhoneCreated();
                    }
                }, new BiConsumer<MapActivity, Throwable>() {
                    @Override
                    public void accept(MapActivity tListFragment, Throwable throwable) throws Exception {
                        tListFragment.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Success triggers nothing on the view; only errors are delivered to the activity.
     */
    public void setDistance(String travelLineId, int distance) {
        add(new ServiceAPI().setDistance(travelLineId, distance)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<MapActivity, HttpResult>() {
                    @Override
                    public void accept(MapActivity MapActivity, HttpResult httpResult) throws Exception {

                    }
                }, new BiConsumer<MapActivity, Throwable>() {
                    @Override
                    public void accept(MapActivity MapActivity, Throwable throwable) throws Exception {
                        MapActivity.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // HttpResultFunc unwraps the response into the list of InterPhoneUser entries, and
        // onCreateInterPhone receives that list whole.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<InterPhoneUser>>>() {
            @Override
            public Observable<ArrayList<InterPhoneUser>> create() {
                return new ServiceAPI().getTravelLineJoinUserList(travelLineId)
                        .map(new HttpResultFunc<>());
            }
        }, new BiConsumer<MapActivity, ArrayList<InterPhoneUser>>() {
            @Override
            public void accept(MapActivity tListFragment, ArrayList interPhoneUsers) throws Exception {
                tListFragment.onCreateInterPhone(interPhoneUsers);
            }
        }, new BiConsumer<MapActivity, Throwable>() {
            @Override
            public void accept(MapActivity tListFragment, Throwable throwable) throws Exception {
                tListFragment.onRequestError(throwable);
            }
        });
    }
}
