/*
 * Loads the shared trips for one city: getData stores the city id and starts REQUEST_DATA, and the
 * factory registered in onCreate reads that id when the request runs. The list inside the returned
 * CityShareLine goes to ShareListFragment.setData, and errors go to onRequestError.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.CityShareLine;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

/**
 * 分享行程列表
 */

public class ShareLineListPresenter extends RxPresenter<ShareListFragment> {
    /**
     * Must be set before start, because the factory reads it only when the request is created.
     */
    private String cityId;

    public static final int REQUEST_DATA = 25;

    public void getData(String cityId) {
        this.cityId = cityId;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The response is mapped to a CityShareLine, and only its inner list is passed on to the
        // fragment.
        restartableFirst(REQUEST_DATA, new Factory<Observable<CityShareLine>>() {
                    @Override
                    public Observable<CityShareLine> create() {
                        return new ServiceAPI().getCityTravelShareList(cityId).map(new HttpResultFunc<CityShareLine>());
                    }
                },
                new BiConsumer<ShareListFragment, CityShareLine>() {
                    @Override
                    public void accept(ShareListFragment view, CityShareLine list) throws Exception {
                        view.setData(list.getList());
                    }
                }, new BiConsumer<ShareListFragment, Throwable>() {
                    @Override
                    public void accept(ShareListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
