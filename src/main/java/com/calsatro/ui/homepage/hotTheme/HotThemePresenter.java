/*
 * Fetches the list of hot themes for HotThemeActivity. getData starts the single restartable
 * registered in onCreate. Its factory calls the service, then the result goes to setData of the
 * activity, or an error goes to onRequestError. The request takes no parameters, so the presenter
 * keeps no state between calls.
 */
package com.calsatro.ui.homepage.hotTheme;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HomePageData;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class HotThemePresenter extends RxPresenter<HotThemeActivity> {
    public static final int REQUEST_DATA = 25;

    public void getData() {
        // Works only after onCreate has registered REQUEST_DATA.
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<HomePageData.HotThemeEntity>>>() {
                    @Override
                    public Observable<ArrayList<HomePageData.HotThemeEntity>> create() {
                        return new ServiceAPI().getHotThemeList().map(new HttpResultFunc<ArrayList<HomePageData.HotThemeEntity>>());
                    }
                }, new BiConsumer<HotThemeActivity, ArrayList<HomePageData.HotThemeEntity>>() {
                    @Override
                    public void accept(HotThemeActivity view, ArrayList<HomePageData.HotThemeEntity> datas) throws Exception {
                        view.setData(datas);
                    }
                }
                , new BiConsumer<HotThemeActivity, Throwable>() {
                    @Override
                    public void accept(HotThemeActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
