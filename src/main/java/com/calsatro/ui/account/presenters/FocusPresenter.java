/*
 * Pages through followed entries or fans for FocusListFragment and can cancel a follow. It uses
 * two restartable requests registered in onCreate, one per list. The paging state lives in fields
 * that the factories read when a request starts, so getFocusList and getFansList set those fields
 * before calling start. Both lists are delivered to the same setData.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Focus;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.focus.FocusListFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

public class FocusPresenter extends RxPresenter<FocusListFragment> {
    public static final int REQUEST_DATA = 25;

    /**
     * A separate id so the fans request keeps its own restartable slot next to REQUEST_DATA.
     */
    public static final  int REQUEST_FANS_DATA = 26;

    /**
     * Shared by both requests; each getter overwrites it before starting, so whichever list starts
     * next uses the latest page.
     */
    private int page = 0;

    /**
     * Starts at -1 and is set only by getFocusList; getFansList leaves it unchanged because the
     * fans call does not take it.
     */
    private int focusType = -1;

    public void getFocusList(int page, int focusType){
        this.page = page;
        this.focusType = focusType;
        start(REQUEST_DATA);
    }

    public void getFansList(int page){
        this.page = page;
        start(REQUEST_FANS_DATA);
    }

    /**
     * followType is passed to the server unchanged; success is signalled by cancleOK, which
     * receives no data.
     */
    public void cancelFocus(String id, int followType){
        add(new ServiceAPI().cancelFocus(id, followType)
        .compose(deliverFirst())
                .subscribe(split((view, httpResult)->{
            view.cancleOK();
                },(view, throwable) -> {
            view.onRequestError(throwable);
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<Focus>>>() {
            @Override
            public Observable<ArrayList<Focus>> create() {
                return new ServiceAPI().getFocusList(page, focusType)
                        .map(new HttpResultFunc<ArrayList<Focus>>());
            }
        },
                (view, focusList) -> {
            view.setData(focusList);
                },
                (view, throwable) -> {
            view.onRequestError(throwable);
                });

        restartableFirst(REQUEST_FANS_DATA, new Factory<Observable<ArrayList<Focus>>>() {
            @Override
            public Observable<ArrayList<Focus>> create() {
                return new ServiceAPI().getFansList(page)
                        .map(new HttpResultFunc<ArrayList<Focus>>());
            }
        },
                (view, focusList) -> {
            view.setData(focusList);
        },
                (view, throwable) -> {
                    view.onRequestError(throwable);
                });

    }
}
