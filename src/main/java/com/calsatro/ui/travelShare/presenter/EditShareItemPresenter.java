/*
 * Loads one day's detail of a travel share into EditShareFragment through the presenter's
 * restartable mechanism. onCreate registers a factory under REQUEST_DATA that builds the request
 * from the travelShareId and day fields, along with callbacks that pass the result or the error to
 * the fragment. getTravelShareDayDetail writes those fields and then starts the request, so the
 * factory reads them when it runs, not when it is registered.
 */
package com.calsatro.ui.travelShare.presenter;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelShare.editShare.EditShareFragment;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;

public class EditShareItemPresenter extends RxPresenter<EditShareFragment> {
    /**
     * Key linking the restartable registered in onCreate to the start call in
     * getTravelShareDayDetail; both must use this same value.
     */
    public static final int REQUEST_DATA = 0x19;

    private String travelShareId;
    private int day;

    public void getTravelShareDayDetail(int day, String travelShareId) {
        this.day = day;
        this.travelShareId = travelShareId;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst delivers only the first result of each start to the view, and holds it
        // until a fragment is attached.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ShareDayDetail>>() {
                    @Override
                    public Observable<ShareDayDetail> create() {
                        // The factory runs on each start, so it picks up whatever day and id were
                        // last written by getTravelShareDayDetail.
                        return new ServiceAPI().getTravelShareDayDetail(travelShareId, day)
                                .map(new HttpResultFunc<ShareDayDetail>());
                    }
                },
                new BiConsumer<EditShareFragment, ShareDayDetail>() {
                    @Override
                    public void accept(@NonNull EditShareFragment editShareFragment, @NonNull ShareDayDetail shareDayDetail) throws Exception {
                        editShareFragment.setData(shareDayDetail);
                    }
                }, new BiConsumer<EditShareFragment, Throwable>() {
                    @Override
                    public void accept(@NonNull EditShareFragment editShareFragment, @NonNull Throwable throwable) throws Exception {
                        editShareFragment.onRequestError(throwable);
                    }
                });
    }

}
