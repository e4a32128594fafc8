/*
 * Loads one page of equipment for a theme and series, either as a plain list or as a search, and
 * delivers it to the list fragment. Each public method stores its arguments in the fields and then
 * starts a request by id. The factories registered in onCreate read those fields only when they
 * build the call, so the fields must be set before start. Results go to setEquipListData or
 * setSearchData, and failures from either request go to onRequestError. mSearch is written only by
 * doEquipSearch, so a plain list call leaves the last search text in place.
 */
package com.calsatro.ui.equip.equipSeries;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;

public class EquipSeriesListPresenter extends RxPresenter<EquipSeriesListFragment> {

    public static final int REQUEST_EQUIP_LIST = 100;
    /**
     * Each id keys its own restartable below, so these two values must stay distinct within this
     * presenter.
     */
    public static final int REQUEST_EQUIP_SEARCH = 101;
    private String mThemeId;
    private String mSeriesId;
    private String mSearch;
    private int page;

    public void getEquipList(int page, String themeId, String seriesId) {
        mThemeId = themeId;
        mSeriesId = seriesId;
        // All fields are assigned before start because the factory reads page, mThemeId and
        // mSeriesId when the request is created, not when it is registered.
        this.page = page;
        start(REQUEST_EQUIP_LIST);
    }

    public void doEquipSearch(int page, String themeId, String seriesId, String search) {
        this.page = page;
        mThemeId = themeId;
        mSeriesId = seriesId;
        mSearch = search;
        start(REQUEST_EQUIP_SEARCH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the list request under REQUEST_EQUIP_LIST so a later start with that id runs
        // this factory and routes its result or error to the fragment.
        restartableFirst(REQUEST_EQUIP_LIST, new Factory<Observable<EquipList>>() {
            @Override
            public Observable<EquipList> create() {
                // A new ServiceAPI is built for each request, and the raw response is mapped
                // through HttpResultFunc to yield the EquipList handed to the fragment.
                return new ServiceAPI().getEquipList(page, mThemeId, mSeriesId).map(new HttpResultFunc<EquipList>());
            }
        }, new BiConsumer<EquipSeriesListFragment, EquipList>() {
            @Override
            public void accept(@NonNull EquipSeriesListFragment fragment, @NonNull EquipList list) throws Exception {
                fragment.setEquipListData(list);
            }
        }, new BiConsumer<EquipSeriesListFragment, Throwable>() {
            @Override
            public void accept(@NonNull EquipSeriesListFragment fragment, @NonNull Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
            }
        });

        // Same shape as the list request, but it also sends mSearch and delivers to setSearchData,
        // so the fragment can treat search results apart from the plain list.
        restartableFirst(REQUEST_EQUIP_SEARCH, new Factory<Observable<EquipList>>() {
            @Override
            public Observable<EquipList> create() {
                return new ServiceAPI().doEquipSearch(page, mThemeId, mSeriesId, mSearch)
                        .map(new HttpResultFunc<EquipList>());
            }
        }, new BiConsumer<EquipSeriesListFragment, EquipList>() {
            @Override
            public void accept(@NonNull EquipSeriesListFragment fragment, @NonNull EquipList list) throws Exception {
                fragment.setSearchData(list);
            }
        }, new BiConsumer<EquipSeriesListFragment, Throwable>() {
            @Override
            public void accept(@NonNull EquipSeriesListFragment fragment, @NonNull Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
            }
        });
    }
}
