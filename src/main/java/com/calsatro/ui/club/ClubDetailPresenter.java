/*
 * Runs the club screen's network requests and hands their results back to ClubDetailActivity. The
 * detail, underway-line and finished-line requests are registered by id in onCreate as restartable
 * first-result requests. Each get method stores the club id in mClubId and starts one of them by
 * id, and each factory reads mClubId when it builds its Observable, so the id has to be set before
 * start. Follow and unfollow are one-off calls added straight to the presenter's subscriptions;
 * each delivers its first result or error to the attached activity.
 */
package com.calsatro.ui.club;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ClubDetail;
import com.calsatro.model.HttpResult;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ClubDetailPresenter extends RxPresenter<ClubDetailActivity> {
    /**
     * Ids 100, 102 and 103 each name one restartable and must stay distinct.
     */
    public static final int REQUEST_CLUB_DETAIL = 100;
    public static final int REQUEST_CLUB_RECENT = REQUEST_CLUB_DETAIL + 2;
    public static final int REQUEST_CLUB_HISTORY = REQUEST_CLUB_DETAIL + 3;

    /**
     * Shared by all three factories, so the last id set wins; the activity passes the same id to
     * all three calls.
     */
    private String mClubId;

    public void getClubList(String clubId) {
        mClubId = clubId;
        start(REQUEST_CLUB_DETAIL);
    }

    public void getRecentLine(String clubId) {
        mClubId = clubId;
        start(REQUEST_CLUB_RECENT);
    }

    public void getHistoryLine(String clubId) {
        mClubId = clubId;
        start(REQUEST_CLUB_HISTORY);
    }

    public void requestFocus(String id) {
        // deliverFirst waits for an attached view and passes on only the first emission; split
        // sends success to focusOK and errors to onRequestError.
        add(new ServiceAPI().requestFocus(id, 1).compose(deliverFirst())
                .subscribe(split(new BiConsumer<ClubDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ClubDetailActivity clubDetailActivity, HttpResult result) throws Exception {
                        clubDetailActivity.focusOK();
                    }
                }, new BiConsumer<ClubDetailActivity, Throwable>() {
                    @Override
                    public void accept(ClubDetailActivity clubDetailActivity, Throwable throwable) throws Exception {
                        clubDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    public void cancelFocus(String id) {
        // Same flow as requestFocus, but success calls cancleFocusOK, which restores the follow
        // label.
        add(new ServiceAPI().cancelFocus(id, 1).compose(deliverFirst())
                .subscribe(split(new BiConsumer<ClubDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ClubDetailActivity clubDetailActivity, HttpResult mHttpResult) throws Exception {
                        clubDetailActivity.cancleFocusOK();
                    }
                }, new BiConsumer<ClubDetailActivity, Throwable>() {
                    @Override
                    public void accept(ClubDetailActivity clubDetailActivity, Throwable throwable) throws Exception {
                        clubDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered here so the start calls in the get methods can launch it by id.
        // HttpResultFunc turns the service response into a ClubDetail, and a failure reaches the
        // third consumer.
        restartableFirst(REQUEST_CLUB_DETAIL,
                new Factory<Observable<ClubDetail>>() {
                    @Override
                    public Observable<ClubDetail> create() {
                        return new ServiceAPI().getClubDetail(mClubId)
                                .map(new HttpResultFunc<ClubDetail>());
                    }
                },
                new BiConsumer<ClubDetailActivity, ClubDetail>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, ClubDetail detail) {
                        Log.i("ClubDebug", "getClubDetail success");
                        detailActivity.setClubDetailData(detail);
                    }
                },
                new BiConsumer<ClubDetailActivity, Throwable>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, Throwable throwable) {
                        detailActivity.onRequestError(throwable);
                        Log.i("ClubDebug", "getClubDetail fail");
                    }
                }
        );

        // Delivers the underway lines; getList may be null or empty, and the activity then shows
        // its empty-state view.
        restartableFirst(REQUEST_CLUB_RECENT,
                new Factory<Observable<LineEntity>>() {
                    @Override
                    public Observable<LineEntity> create() {
                        return new ServiceAPI().getUnderWayClubTravelLineList(mClubId)
                                .map(new HttpResultFunc<LineEntity>());
                    }
                },
                new BiConsumer<ClubDetailActivity, LineEntity>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, LineEntity lineEntity) {
                        detailActivity.setRecentLineData(lineEntity.getList());
                    }
                },
                new BiConsumer<ClubDetailActivity, Throwable>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, Throwable throwable) {
                        detailActivity.onRequestError(throwable);
                    }
                }
        );
        // Delivers the finished lines, which the activity stores and shows only on the history
        // tab.
        restartableFirst(REQUEST_CLUB_HISTORY,
                new Factory<Observable<LineEntity>>() {
                    @Override
                    public Observable<LineEntity> create() {
                        return new ServiceAPI().getFinishClubTravelLineList(mClubId)
                                .map(new HttpResultFunc<LineEntity>());
                    }
                },
                new BiConsumer<ClubDetailActivity, LineEntity>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, LineEntity lineEntity) {
                        detailActivity.setHistoryLineData(lineEntity.getList());
                    }
                },
                new BiConsumer<ClubDetailActivity, Throwable>() {
                    @Override
                    public void accept(ClubDetailActivity detailActivity, Throwable throwable) {
                        detailActivity.onRequestError(throwable);
                    }
                }
        );


    }


}
