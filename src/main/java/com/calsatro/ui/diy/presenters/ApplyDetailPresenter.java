/*
 * Loads a paged list of join orders for one id and sends application confirmations, delivering
 * both kinds of result to ApplyDetailFragment. List loading goes through a restartable registered
 * in onCreate under REQUEST_DATA. getJoinOrderList first stores page and id in fields, then starts
 * that restartable, and the factory reads those fields only when it builds the request.
 * Confirmation is a one-off request whose outcome reaches applyConfirmOK or onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ApplyConfirm;
import com.calsatro.model.ApplyList;
import com.calsatro.model.HttpResult;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.apply.ApplyDetailFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ApplyDetailPresenter extends RxPresenter<ApplyDetailFragment> {
    /**
     * Restartable id for the list request; it has to be unique only among this presenter's
     * restartables.
     */
    public static final int REQUEST_DATA = 25;
    private int page;
    private String id;

    public void getJoinOrderList(int page, String id) {
        // Both fields must be set before start, because the factory reads them only when it
        // creates the request. A later call overwrites them, so the newest page and id are the
        // ones used.
        this.page = page;
        this.id = id;
        start(REQUEST_DATA);
    }

    public void confirmApply(ApplyConfirm applyConfirm) {
        // This request is not restartable. Each call subscribes anew through add, and the response
        // body is not inspected before applyConfirmOK.
        add(new ServiceAPI().confirmApply(applyConfirm)
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<ApplyDetailFragment, HttpResult>() {
                            @Override
                            public void accept(ApplyDetailFragment view, HttpResult httpResult) throws Exception {
                                view.applyConfirmOK();
                            }
                        },
                        new BiConsumer<ApplyDetailFragment, Throwable>() {
                            @Override
                            public void accept(ApplyDetailFragment view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        }
                )));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registering in onCreate makes REQUEST_DATA known before any start call. restartableFirst
        // delivers only the first emission of each run to the attached view.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ApplyList>>() {
                    @Override
                    public Observable<ApplyList> create() {
                        // The service takes id before page, the reverse of getJoinOrderList's
                        // argument order. The response is mapped to its ApplyList payload.
                        return new ServiceAPI().
                                getJoinOrderList(id, page)
                                .map(new HttpResultFunc<ApplyList>());
                    }
                },
                new BiConsumer<ApplyDetailFragment, ApplyList>() {
                    @Override
                    public void accept(ApplyDetailFragment view, ApplyList applyList) throws Exception {
                        // Only the list inside ApplyList is handed to the view; any other fields
                        // of the response are dropped.
                        view.setDate(applyList.getList());
                    }
                },
                new BiConsumer<ApplyDetailFragment, Throwable>() {
                    @Override
                    public void accept(ApplyDetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
    }
}
