/*
 * Loads one city's detail for HotCityActivity: getHotCityDetail stores the id and starts
 * REQUEST_DATA, whose factory registered in onCreate reads that id, fetches the detail and maps
 * the response to a CityDetail. Success goes to setDetailData and failure goes to onRequestError.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.CityDetail;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

@SuppressWarnings("unchecked")
public class HotCityPresenter extends RxPresenter<HotCityActivity> {
    /**
     * Holds the value the activity passes, which is the entity's city code; it must be set before
     * start because the factory reads it at request time.
     */
    private String id;

    public void getHotCityDetail(String id) {
        this.id = id;
        start(REQUEST_DATA);
    }

    public static final int REQUEST_DATA = 25;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A new detail request, for example after onNewIntent, uses whatever id was stored last.
        restartableFirst(REQUEST_DATA, new Factory<Observable<CityDetail>>() {
                    @Override
                    public Observable<CityDetail> create() {
                        return new ServiceAPI().getHotCityDetail(id).map(new HttpResultFunc<CityDetail>());
                    }
                },
                new BiConsumer<HotCityActivity, CityDetail>() {
                    @Override
                    public void accept(HotCityActivity view, CityDetail detail) throws Exception {
                        view.setDetailData(detail);
                    }
                }, new BiConsumer<HotCityActivity, Throwable>() {
                    @Override
                    public void accept(HotCityActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
