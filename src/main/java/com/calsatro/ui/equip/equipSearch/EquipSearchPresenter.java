/*
 * Runs equipment searches for EquipSearchFragment. doEquipSearch stores the page, theme, series
 * and search text, then starts the restartable request registered in onCreate. That request's
 * factory reads those fields to call the search service and hands the list to setData or the error
 * to onRequestError.
 */
package com.calsatro.ui.equip.equipSearch;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipSearchPresenter extends RxPresenter<EquipSearchFragment> {

    public static final int REQUEST_EQUIP_SEARCH = 100;

    private int mPage;
    private String mThemeId;
    private String mSeriesId;
    private String mSearch;

    /**
     * The fields must be set before start, since the factory reads them when it runs. From the
     * search screen the call is always page 1 with null theme and series.
     */
    public void doEquipSearch(int page, String themeId, String seriesId, String search) {
        mPage = page;
        mThemeId = themeId;
        mSeriesId = seriesId;
        mSearch = search;
        start(REQUEST_EQUIP_SEARCH);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // This registers the request once; it runs only when doEquipSearch calls start.
        restartableFirst(REQUEST_EQUIP_SEARCH, new Factory<Observable<EquipList>>() {
            @Override
            public Observable<EquipList> create() {
                return new ServiceAPI().doEquipSearch(mPage, mThemeId, mSeriesId, mSearch)
                        .map(new HttpResultFunc<EquipList>());
            }
        }, new BiConsumer<EquipSearchFragment, EquipList>() {
            @Override
            public void accept(EquipSearchFragment view, EquipList data) throws Exception {
                view.setData(data);
            }
        }, new BiConsumer<EquipSearchFragment, Throwable>() {
            @Override
            public void accept(EquipSearchFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
