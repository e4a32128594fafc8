/*
 * Loads the series list for a theme and delivers either the data or the error to the attached
 * fragment. onCreate registers the request under REQUEST_EQUIP_SERIES. getEquipSeries stores the
 * theme and then starts that request, so registration in onCreate has to come before the first
 * start.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class SelectSeriesPresenter extends RxPresenter<SelectSeriesFragment> {

    public static final int REQUEST_EQUIP_SERIES = 100;

    private String mThemeId;

    public void getEquipSeries(String themeId) {
        // The factory reads mThemeId only when the request is created, so the theme must be set
        // before start.
        mThemeId = themeId;
        //启动网络请求
        start(REQUEST_EQUIP_SERIES);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Nucleus's restartableFirst takes the first value the observable emits and hands it to
        // whichever view is attached at delivery time.
        restartableFirst(REQUEST_EQUIP_SERIES, new Factory<Observable<EquipSeriesList>>() {
                    @Override
                    public Observable<EquipSeriesList> create() {
                        // HttpResultFunc turns the raw response into an EquipSeriesList before it
                        // reaches the success callback.
                        return new ServiceAPI()
                                .getEquipSeries(mThemeId)
                                .map(new HttpResultFunc<EquipSeriesList>());
                    }
                },
                new BiConsumer<SelectSeriesFragment, EquipSeriesList>() {
                    @Override
                    public void accept(SelectSeriesFragment view, EquipSeriesList data) throws Exception {
                        Log.i("ZhaoMing", "getEquipSeries success");
                        view.setEquipSeriesData(data);
                    }
                }, new BiConsumer<SelectSeriesFragment, Throwable>() {
                    @Override
                    public void accept(SelectSeriesFragment view, Throwable throwable) throws Exception {
                        // The failure goes to the fragment's onRequestError, so the error is
                        // handled in the view.
                        view.onRequestError(throwable);
                        Log.i("ZhaoMing", "getEquipSeries fail");
                    }
                });
    }
}
