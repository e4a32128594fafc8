/*
 * Turns the fragment's list requests into network calls and sends each result back to that
 * fragment. Each public method stores its arguments in fields and calls start with one request id.
 * onCreate registers one restartableFirst request per id, and each factory builds its ServiceAPI
 * call from the current field values. Because of that, the fields must be set before start. On
 * success the entity's list goes to setClubData, and on failure the error goes to onRequestError.
 */
package com.calsatro.ui.homepage.club;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

/**
 * <p>线路列表presenter</p>
 */
public class ClubLinePresenter extends RxPresenter<ClubLineFragment> {

    /**
     * Each id links one public method to the request registered for it in onCreate.
     */
    public static final int REQUEST_CLUB = 25;//旅游圈
    public static final int REQUEST_LINE_DATA = 26;
    public static final int REQUEST_USER_LINE = 27;
    public static final int REQUEST_THEME_LINE = 28;
    /**
     * page is shared by all four requests, so the most recent setter call decides the page of
     * whichever request runs next.
     */
    private int page;
    private String cityCode;
    private String id;
    private String searchKey;
    private int type;


    public void getClubLineList(int page, String cityCode,int type) {
        // The empty key clears any search term left in searchKey from an earlier search.
        getClubLineList(page, cityCode, "", type);
    }
    public void getClubLineList(int page, String cityCode, String searchKeys,int type) {
        // All four fields are assigned before start, because the REQUEST_CLUB factory reads every
        // one of them when it builds the call.
        this.page = page;
        this.cityCode = cityCode;
        this.searchKey = searchKeys;
        this.type = type;
        start(REQUEST_CLUB);
    }

    public void getMyTravelLineList(int page) {
        // Only page changes; cityCode, searchKey, type and id keep their previous values.
        this.page = page;
        start(REQUEST_LINE_DATA);
    }

    public void getTravelLineThemeList(int page) {
        this.page = page;
        start(REQUEST_THEME_LINE);
    }

    public void getUserTravelLineList(int page, String id) {
        this.page = page;
        this.id = id;
        start(REQUEST_USER_LINE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registration happens in onCreate, so the ids are known before the fragment calls start
        // through one of the public methods.
        restartableFirst(REQUEST_CLUB, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                // HttpResultFunc maps the raw response to the LineEntity that the success handler
                // receives.
                return new ServiceAPI().getClubLineList(page, cityCode, searchKey, type).map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ClubLineFragment, LineEntity>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, LineEntity lineEntity) throws Exception {
                // Only the entity's list reaches the fragment; its other fields are not used here.
                mClubLineFragment.setClubData(lineEntity.getList());
            }
        }, new BiConsumer<ClubLineFragment, Throwable>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, Throwable throwable) throws Exception {
                // Errors go to the fragment's onRequestError and are not handled in the presenter.
                mClubLineFragment.onRequestError(throwable);
            }
        });
        restartableFirst(REQUEST_LINE_DATA, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                // Besides the page, a fixed value of 20 is sent as the call's second argument.
                return new ServiceAPI().getMyTravelLineList(page, 20).map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ClubLineFragment, LineEntity>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, LineEntity lineEntity) throws Exception {
                mClubLineFragment.setClubData(lineEntity.getList());
            }
        }, new BiConsumer<ClubLineFragment, Throwable>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, Throwable throwable) throws Exception {
                mClubLineFragment.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_THEME_LINE, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().getTravelLineThemeList(page).map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ClubLineFragment, LineEntity>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, LineEntity lineEntity) throws Exception {

                mClubLineFragment.setClubData(lineEntity.getList());
            }
        }, new BiConsumer<ClubLineFragment, Throwable>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, Throwable throwable) throws Exception {
                mClubLineFragment.onRequestError(throwable);
            }
        });
        restartableFirst(REQUEST_USER_LINE, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                // id is the fragment's "parameter" argument, passed in through
                // getUserTravelLineList.
                return new ServiceAPI().getUserTravelLineList(page, id).map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ClubLineFragment, LineEntity>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, LineEntity lineEntity) throws Exception {
                mClubLineFragment.setClubData(lineEntity.getList());
            }
        }, new BiConsumer<ClubLineFragment, Throwable>() {
            @Override
            public void accept(ClubLineFragment mClubLineFragment, Throwable throwable) throws Exception {
                mClubLineFragment.onRequestError(throwable);
            }
        });
    }

}
