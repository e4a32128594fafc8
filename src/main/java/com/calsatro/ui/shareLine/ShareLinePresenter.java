/*
 * Runs the two network requests behind the share line screen: a paged list and a text search. Each
 * request is registered under its own id in onCreate. The public methods store their argument in a
 * field and then start that id, so the factory reads the new value when it builds the Observable.
 * Both requests deliver the resulting list to ShareLineFragment.setData or pass failures to
 * onRequestError.
 */
package com.calsatro.ui.shareLine;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ShareLinePresenter extends RxPresenter<ShareLineFragment> {

    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_SEARCH_DATA = 26;

    /**
     * The REQUEST_DATA factory reads this when it builds its Observable. It holds 1 until
     * getShareLineList sets it.
     */
    private int page = 1;
    private String search;

    public void getShareLineList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    public void searchShareLineList(String search) {
        // This must be assigned before start, because the factory takes no argument and reads this
        // field instead.
        this.search = search;
        start(REQUEST_SEARCH_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers only the first emitted item, and only to an attached view.
        restartableFirst(REQUEST_DATA, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().getShareLineList(page)
                        .map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ShareLineFragment, LineEntity>() {
            @Override
            public void accept(ShareLineFragment shareLineFragment, LineEntity lineEntity) throws Exception {
                shareLineFragment.setData(lineEntity.getList());
            }
        }, new BiConsumer<ShareLineFragment, Throwable>() {
            @Override
            public void accept(ShareLineFragment shareLineFragment, Throwable throwable) throws Exception {
                shareLineFragment.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_SEARCH_DATA, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().searchShareLineList(search)
                        .map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ShareLineFragment, LineEntity>() {
            @Override
            public void accept(ShareLineFragment shareLineFragment, LineEntity lineEntity) throws Exception {
                // Search results replace the list through the same setData path as a page load.
                shareLineFragment.setData(lineEntity.getList());
            }
        }, new BiConsumer<ShareLineFragment, Throwable>() {
            @Override
            public void accept(ShareLineFragment shareLineFragment, Throwable throwable) throws Exception {
                shareLineFragment.onRequestError(throwable);
            }
        });
    }
}
