/*
 * Fetches the equipment series for a theme and passes them to the activity, which builds its tabs
 * from them. getEquipSeries stores the theme id and starts REQUEST_EQUIP_SERIES. The factory
 * registered in onCreate reads mThemeId when the request is built, so the field must be set first.
 * Results go to setTabData and failures to onRequestError.
 */
package com.calsatro.ui.equip.equipSeries;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;

public class EquipSeriesPresenter extends RxPresenter<EquipSeriesActivity> {

    public static final int REQUEST_EQUIP_SERIES = 101;
    public static final int REQUEST_EQUIP_LIST = 100;
    private String mThemeId;
    private String mSeriesId;

    public void getEquipSeries(String themeId) {
        // Set before start because the factory reads mThemeId lazily, when start triggers it.
        mThemeId = themeId;
        start(REQUEST_EQUIP_SERIES);
    }

    public void getEquipList(String themeId, String seriesId) {
        mThemeId = themeId;
        this.mSeriesId = seriesId;
        start(REQUEST_EQUIP_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartableFirst(REQUEST_EQUIP_SERIES, new Factory<Observable<EquipSeriesList>>() {
            @Override
            public Observable<EquipSeriesList> create() {
                // The response is mapped through HttpResultFunc to produce the EquipSeriesList; a
                // fresh ServiceAPI is made per call.
                return new ServiceAPI().getEquipSeries(mThemeId).map(new HttpResultFunc<EquipSeriesList>());
            }
        }, new BiConsumer<EquipSeriesActivity, EquipSeriesList>() {
            @Override
            public void accept(@NonNull EquipSeriesActivity activity, @NonNull EquipSeriesList themeList) throws Exception {
                // The activity receives the whole series list and builds its tab data from it.
                activity.setTabData(themeList);
            }
        }, new BiConsumer<EquipSeriesActivity, Throwable>() {
            @Override
            public void accept(@NonNull EquipSeriesActivity activity, @NonNull Throwable throwable) throws Exception {
                activity.onRequestError(throwable);
            }
        });
    }
}
