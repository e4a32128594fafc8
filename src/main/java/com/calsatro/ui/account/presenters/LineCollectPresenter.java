/*
 * Loads one page of the user's collected lines and passes the list to the fragment, sending
 * failures to onRequestError. getCollectLineList stores the page and starts the request registered
 * in onCreate. The factory reads the page field only when it runs, so the value stored just before
 * start is the one sent.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.collection.LineCollectFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class LineCollectPresenter extends RxPresenter<LineCollectFragment> {

    /**
     * Key under which onCreate registers the list request; start must use this same id.
     */
    public final static int REQUEST_DATA = 25;
    private int page = 0;

    public void getCollectLineList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This only registers the request, and nothing is sent until start(REQUEST_DATA). Only the
        // list inside the mapped LineEntity reaches the view.
        restartableFirst(REQUEST_DATA, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().getCollectLineList(page)
                        .map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<LineCollectFragment, LineEntity>() {
            @Override
            public void accept(LineCollectFragment view, LineEntity lineEntity) throws Exception {
                view.setData(lineEntity.getList());
            }
        }, new BiConsumer<LineCollectFragment, Throwable>() {
            @Override
            public void accept(LineCollectFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
