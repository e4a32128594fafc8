/*
 * Loads pages of the housekeeper list for DiyListFragment through one restartable.
 * getHousekeeperList records the page and starts REQUEST_DATA, and the factory registered in
 * onCreate builds the request from that page. The response is mapped to HouseKeeper, and only its
 * list is handed to setData; errors go to onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HouseKeeper;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.DiyListFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class DiyListPresenter extends RxPresenter<DiyListFragment> {
    public static final int REQUEST_DATA = 25;
    private int page;

    public void getHousekeeperList(int page) {
        // The page must be stored before start, since the factory reads it only when it runs. For
        // example, getHousekeeperList(2) makes the next request ask for page 2.
        this.page = page;
        start(REQUEST_DATA);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered in onCreate so that REQUEST_DATA exists before any start call. Only the first
        // emission of each run reaches the view.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<HouseKeeper>>() {
                    @Override
                    public Observable<HouseKeeper> create() {
                        return new ServiceAPI()
                                .getHousekeeperList(page)
                                .map(new HttpResultFunc<HouseKeeper>());
                    }
                },
                new BiConsumer<DiyListFragment, HouseKeeper>() {
                    @Override
                    public void accept(DiyListFragment view, HouseKeeper result) throws Exception {
                        view.setData(result.getList());
                    }
                },
                new BiConsumer<DiyListFragment, Throwable>() {
                    @Override
                    public void accept(DiyListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
