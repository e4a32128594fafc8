/*
 * Runs the two paged list requests, group-buy and time-limited, for the list activity. Both share
 * mCurrentPage and mSearchKey, and each public method writes them and then starts its request by
 * id. The factories registered in onCreate read the fields when the request is built. Results go
 * to the matching activity setter, and failures from either request go to onRequestError.
 */
package com.calsatro.ui.equip.equipV2;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipGroupBuyList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;

public class EquipGroupBuyListPresenter extends RxPresenter<EquipGroupBuyListActivity> {

    /**
     * These ids key the two restartables below, so they must stay distinct.
     */
    public static final int REQUEST_EQUIP_GROUP_BUY_LIST = 40;
    public static final int REQUEST_EQUIP_TIME_LIMIT_LIST = 41;
    private int mCurrentPage = 1;
    /**
     * The search key starts as an empty string rather than null.
     */
    private String mSearchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartableFirst(REQUEST_EQUIP_GROUP_BUY_LIST, new Factory<Observable<EquipGroupBuyList>>() {
            @Override
            public Observable<EquipGroupBuyList> create() {
                // The group-buy call passes a fixed 1 as its second argument, along with the page
                // and the search key.
                return new ServiceAPI().getEquipGroupBuyList(mCurrentPage, 1, mSearchKey).map(new HttpResultFunc<EquipGroupBuyList>());
            }
        }, new BiConsumer<EquipGroupBuyListActivity, EquipGroupBuyList>() {
            @Override
            public void accept(@NonNull EquipGroupBuyListActivity view, @NonNull EquipGroupBuyList list) throws Exception {
                view.setGroupBuyList(list);
            }
        }, new BiConsumer<EquipGroupBuyListActivity, Throwable>() {
            @Override
            public void accept(@NonNull EquipGroupBuyListActivity view, @NonNull Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_EQUIP_TIME_LIMIT_LIST, new Factory<Observable<EquipGroupBuyList>>() {
            @Override
            public Observable<EquipGroupBuyList> create() {
                // The time-limited call takes only the page and the search key.
                return new ServiceAPI().getTimeLimitList(mCurrentPage, mSearchKey).map(new HttpResultFunc<EquipGroupBuyList>());
            }
        }, new BiConsumer<EquipGroupBuyListActivity, EquipGroupBuyList>() {
            @Override
            public void accept(@NonNull EquipGroupBuyListActivity view, @NonNull EquipGroupBuyList list) throws Exception {
                view.setTimeLimitList(list);
            }
        }, new BiConsumer<EquipGroupBuyListActivity, Throwable>() {
            @Override
            public void accept(@NonNull EquipGroupBuyListActivity view, @NonNull Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }

    public void getEquipGroupBuyList(int page, String search) {
        // Both fields are written before start because the factory reads them when start triggers
        // the request.
        mCurrentPage = page;
        mSearchKey = search;
        start(REQUEST_EQUIP_GROUP_BUY_LIST);
    }

    public void getTimeLimitList(int page, String search) {
        mCurrentPage = page;
        mSearchKey = search;
        start(REQUEST_EQUIP_TIME_LIMIT_LIST);
    }
}
