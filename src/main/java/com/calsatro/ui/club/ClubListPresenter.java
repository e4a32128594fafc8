/*
 * Runs the club screen's network calls and hands the results to a ClubListFragment view. The two
 * list requests, full list and search, are registered once in onCreate as restartable jobs under
 * REQUEST_CLUBS and REQUEST_SEARCH. getClubList and searchResource store their arguments in fields
 * and then start the matching job, whose factory reads those fields when it builds the request.
 * Follow, unfollow and join are one-off calls, subscribed at call time through deliverFirst. Every
 * failure is passed to the view's onRequestError.
 */
package com.calsatro.ui.club;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ClubList;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ClubListPresenter extends RxPresenter<ClubListFragment> {
    public static final int REQUEST_CLUBS = 100;
    public static final int REQUEST_SEARCH = 101;
    /**
     * Shared by both list jobs, so whichever of getClubList or searchResource ran last decides the
     * city that a later start of either job sends.
     */
    private String cityCode;
    private String clubId;
    /**
     * Kept after a search. Only REQUEST_SEARCH reads it, so a plain list load sends no search
     * text.
     */
    private String search;

    public void getClubList(String cityCode) {
        this.cityCode = cityCode;
        // The field is written before start because the factory reads cityCode only when start
        // creates the request.
        start(REQUEST_CLUBS);
    }

    public void searchResource(String cityCode, String search) {
        this.cityCode = cityCode;
        this.search = search;
        start(REQUEST_SEARCH);
    }

    public void requestFocus(String id) {
        // The service call is composed with deliverFirst, and split sends a success to the first
        // consumer and an error to the second, each together with the view. Here that leads to
        // focusOK or onRequestError.
        add(new ServiceAPI().requestFocus(id, 1)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ClubListFragment, HttpResult>() {
                    @Override
                    public void accept(ClubListFragment view, HttpResult httpResult) throws Exception {
                        view.focusOK();
                    }
                }, new BiConsumer<ClubListFragment, Throwable>() {
                    @Override
                    public void accept(ClubListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    public void cancelFocus(String id) {
        // Same shape as requestFocus, but success calls cancleFocusOK.
        add(new ServiceAPI().cancelFocus(id, 1)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ClubListFragment, HttpResult>() {
                    @Override
                    public void accept(ClubListFragment view, HttpResult httpResult) throws Exception {
                        view.cancleFocusOK();
                    }
                }, new BiConsumer<ClubListFragment, Throwable>() {
                    @Override
                    public void accept(ClubListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered in onCreate so that start(REQUEST_CLUBS) finds this factory. The factory
        // builds a fresh Parameter on every start, so the request uses the cityCode stored at that
        // moment. HttpResultFunc maps the wrapped response to the ClubList that setClubListData
        // receives.
        restartableFirst(REQUEST_CLUBS, new Factory<Observable<ClubList>>() {
                    @Override
                    public Observable<ClubList> create() {
                        Parameter parameter = new Parameter();
                        parameter.setCityCode(cityCode);
                        return new ServiceAPI().getClubList(parameter)
                                .map(new HttpResultFunc<ClubList>());
                    }
                },
                new BiConsumer<ClubListFragment, ClubList>() {
                    @Override
                    public void accept(ClubListFragment clubListActivity, ClubList clubList) {
                        Log.i("DevTag", "getClubList success");
                        clubListActivity.setClubListData(clubList);
                    }
                }, new BiConsumer<ClubListFragment, Throwable>() {
                    @Override
                    public void accept(ClubListFragment clubListActivity, Throwable throwable) throws Exception {
                        clubListActivity.onRequestError(throwable);
                        Log.i("DevTag", "getClubList fail");
                    }
                });
        // Same as the list job, except it also sends search and hands the result to setSearchData,
        // which leaves the header untouched.
        restartableFirst(REQUEST_SEARCH, new Factory<Observable<ClubList>>() {
                    @Override
                    public Observable<ClubList> create() {
                        Parameter parameter = new Parameter();
                        parameter.setCityCode(cityCode);
                        parameter.setSearch(search);
                        return new ServiceAPI().getClubList(parameter)
                                .map(new HttpResultFunc<ClubList>());
                    }
                },
                new BiConsumer<ClubListFragment, ClubList>() {
                    @Override
                    public void accept(ClubListFragment clubListActivity, ClubList clubList) {
                        Log.i("DevTag", "getClubList success");
                        clubListActivity.setSearchData(clubList);
                    }
                }, new BiConsumer<ClubListFragment, Throwable>() {
                    @Override
                    public void accept(ClubListFragment clubListActivity, Throwable throwable) throws Exception {
                        clubListActivity.onRequestError(throwable);
                        Log.i("DevTag", "getClubList fail");
                    }
                });

    }

    public void requestJoinClub(String id) {
        // Unlike the list jobs this is not restartable: it is built and subscribed when called. On
        // success the view shows its message, reloads and posts an event.
        add(new ServiceAPI().requestJoinClub(id)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<ClubListFragment, HttpResult>() {
                    @Override
                    public void accept(ClubListFragment view, HttpResult httpResult) throws Exception {
                        Log.i("DevTag", "requestJoinClub success");
                        view.onJoinClubSuccess();
                    }
                }, new BiConsumer<ClubListFragment, Throwable>() {
                    @Override
                    public void accept(ClubListFragment clubListFragment, Throwable throwable) throws Exception {
                        Log.i("DevTag", "requestJoinClub fail");
                        clubListFragment.onRequestError(throwable);
                    }
                })));
    }

}
