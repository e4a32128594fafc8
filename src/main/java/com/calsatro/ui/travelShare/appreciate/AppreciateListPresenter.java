/*
 * Presenter for the appreciation list, built on the Rx presenter base. getData stores the id and
 * page in fields and starts the restartable registered in onCreate under REQUEST_DATA. That
 * restartable's factory reads those fields when it builds the request, so they must be set before
 * start. Follow and cancel are one-off subscriptions kept through add. Each delivers its outcome
 * to the attached fragment via split into a success consumer and an error consumer.
 */
package com.calsatro.ui.travelShare.appreciate;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.ShareList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class AppreciateListPresenter extends RxPresenter<AppreciateListFragment> {
    /**
     * Key that ties start in getData to the restartable registered in onCreate.
     */
    public static final int REQUEST_DATA = 100;
    private String id;
    private int page;


    public void getData(String id, int mCurrentPage) {
        this.id = id;
        this.page = mCurrentPage;
        start(REQUEST_DATA);
    }

    public void requestFocusUser(String shareId, final int position) {
        // The position is captured in the callback so the reply updates the tapped row. The reply
        // body is not inspected, so any successful emission reports the user as followed.
        add(new ServiceAPI().requestFocus(shareId, 8).compose(deliverFirst()).subscribe(split(new BiConsumer<AppreciateListFragment, HttpResult>() {
            @Override
            public void accept(AppreciateListFragment view, HttpResult o) throws Exception {
                view.onRequesFocusResult(position, 1);
            }
        }, new BiConsumer<AppreciateListFragment, Throwable>() {
            @Override
            public void accept(AppreciateListFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        })));
    }

    public void requestCancelFocusUser(String shareId, final int position) {
        // Mirrors requestFocusUser, but a success reports 0 so the row is marked not followed.
        add(new ServiceAPI().requestCancelFocus(shareId, 8).compose(deliverFirst())
                .subscribe(split(new BiConsumer<AppreciateListFragment, HttpResult>() {
                    @Override
                    public void accept(AppreciateListFragment view, HttpResult o) throws Exception {
                        view.onRequesFocusResult(position, 0);
                    }
                }, new BiConsumer<AppreciateListFragment, Throwable>() {
                    @Override
                    public void accept(AppreciateListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst passes only the first emitted list to the view, and each start builds a
        // fresh request from the current id and page.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<ShareList.TravelShareBean>>>() {
            @Override
            public Observable<ArrayList<ShareList.TravelShareBean>> create() {
                // HttpResultFunc unwraps the service reply into the list the view receives.
                return new ServiceAPI().getTravelShareDetailList(id, page).map(new HttpResultFunc<ArrayList<ShareList.TravelShareBean>>());
            }
        }, new BiConsumer<AppreciateListFragment, ArrayList<ShareList.TravelShareBean>>() {
            @Override
            public void accept(AppreciateListFragment view, ArrayList<ShareList.TravelShareBean> shareList) throws Exception {
                view.setData(shareList);
            }
        }, new BiConsumer<AppreciateListFragment, Throwable>() {
            @Override
            public void accept(AppreciateListFragment view, Throwable e) throws Exception {
                view.onRequestError(e);
                Log.i("TestUser","ShareList fail");
            }
        });
    }
}
