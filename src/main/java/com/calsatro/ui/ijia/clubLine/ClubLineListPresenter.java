/*
 * Fetches one page of a club's travel lines and passes the list, or the error, back to
 * ClubLineListFragment.
 */
package com.calsatro.ui.ijia.clubLine;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

/**
 * 自驾游俱乐部线路列表
 */

public class ClubLineListPresenter extends RxPresenter<ClubLineListFragment> {

    public static final int REQUEST_CLUB_LINE=27;

    /**
     * page and id are stored before start because the factory runs later and reads these fields,
     * which then hold the values of the latest request.
     */
    private int page; //页码
    private String id;

    public void getClubLineList(int page,String id){
        this.page=page;
        this.id=id;
        start(REQUEST_CLUB_LINE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered under REQUEST_CLUB_LINE in onCreate so that getClubLineList can start it.
        // Each start builds a new request from the current page and id. On success getList goes to
        // setData; on failure the error goes to onRequestError.
        restartableFirst(REQUEST_CLUB_LINE, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().getIJiaTravelLine(page,id).map(new HttpResultFunc<LineEntity>());
            }
        }, new BiConsumer<ClubLineListFragment, LineEntity>() {
            @Override
            public void accept(ClubLineListFragment view, LineEntity lineEntity) throws Exception {
                view.setData(lineEntity.getList());
            }
        }, new BiConsumer<ClubLineListFragment, Throwable>() {
            @Override
            public void accept(ClubLineListFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
