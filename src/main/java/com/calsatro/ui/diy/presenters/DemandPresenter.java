/*
 * Submits and closes housekeeper requests for DemandFragment. Both methods follow the same
 * pattern: a fresh service call, delivery of its first result to the attached view, then either a
 * success callback (submitOK or closeOK) or onRequestError. The contents of the responses are
 * never read; only whether the call succeeded matters.
 */
package com.calsatro.ui.diy.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HouseKeeper;
import com.calsatro.model.HttpResult;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.DemandFragment;

import io.reactivex.functions.BiConsumer;

public class DemandPresenter extends RxPresenter<DemandFragment> {
    /**
     * Sends the given list entry as an order. The HttpResult is ignored, so any successful
     * emission counts as a completed submission.
     */
    public void submitHousekeeperOrder(HouseKeeper.ListEntity houseKeeper) {
        add(new ServiceAPI().submitHousekeeperOrder(houseKeeper)
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<DemandFragment, HttpResult>() {
                            @Override
                            public void accept(DemandFragment view, HttpResult httpResult) throws Exception {
                                view.submitOK();
                            }
                        },
                        new BiConsumer<DemandFragment, Throwable>() {
                            @Override
                            public void accept(DemandFragment view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        }
                )));


    }

    public void closeHousekeeper(String id) {
        // Closing is keyed by id alone. Its failures reach the same onRequestError as failed
        // submissions, so that callback alone does not tell the two apart.
        add(new ServiceAPI().closeHousekeeper(id)
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<DemandFragment, HttpResult>() {
                            @Override
                            public void accept(DemandFragment view, HttpResult httpResult) throws Exception {
                                view.closeOK();
                            }
                        },
                        new BiConsumer<DemandFragment, Throwable>() {
                            @Override
                            public void accept(DemandFragment view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        }
                )));
    }
}
