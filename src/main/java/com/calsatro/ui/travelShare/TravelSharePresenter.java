/*
 * Loads the tag list for TravelShareActivity. onCreate registers the request under REQUEST_TAGS,
 * and getTags starts it by that id. On success the unwrapped Tags go to setTagsData. On failure
 * the error goes to the view's onRequestError.
 */
package com.calsatro.ui.travelShare;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Tags;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class TravelSharePresenter extends RxPresenter<TravelShareActivity> {

    public static final int REQUEST_TAGS = 100;

    public void getTags() {
        start(REQUEST_TAGS);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The request must be registered here, before start can run it by id.
        restartableFirst(REQUEST_TAGS, new Factory<Observable<Tags>>() {
            @Override
            public Observable<Tags> create() {
                // HttpResultFunc maps each HTTP result to its Tags payload before it reaches the
                // view.
                return new ServiceAPI().getTags().map(new HttpResultFunc<Tags>());
            }
        }, new BiConsumer<TravelShareActivity, Tags>() {
            @Override
            public void accept(TravelShareActivity view, Tags tags) throws Exception {
                Log.i("SampleDev", "getTags success");
                view.setTagsData(tags);
            }
        }, new BiConsumer<TravelShareActivity, Throwable>() {
            @Override
            public void accept(TravelShareActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
                Log.i("SampleDev", "getTags fail");
            }
        });

    }

}
