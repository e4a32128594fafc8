/*
 * Sends follow and unfollow requests for a star line on behalf of TotalFragment and reports each
 * outcome back to it. Each request is built on a new ServiceAPI, tracked by the presenter through
 * add, and passed through deliverFirst so that its first result or error reaches the fragment once
 * one is attached. Both requests share one success callback, focusResult, and one error callback,
 * onRequestError.
 */
package com.calsatro.ui.travelLineDetail.presenter;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelLineDetail.TotalFragment;

import io.reactivex.functions.BiConsumer;

public class TotalPresenter extends RxPresenter<TotalFragment> {

    /**
     * The response body is ignored. Reaching the success consumer is the only signal the fragment
     * gets.
     */
    public void requestFocus(String id) {
        add(new ServiceAPI()
                .requestStarLine(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<TotalFragment, HttpResult>() {
                    @Override
                    public void accept(TotalFragment totalFragment, HttpResult httpResult) throws Exception {
                        totalFragment.focusResult();
                    }
                }, new BiConsumer<TotalFragment, Throwable>() {
                    @Override
                    public void accept(TotalFragment totalFragment, Throwable throwable) throws Exception {
                        totalFragment.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Ends in the same no-argument focusResult call as requestFocus, so the fragment has to know
     * on its own which of the two requests it made.
     */
    public void requestCancelFocus(String id) {
        add(new ServiceAPI()
                .requestCancleStarLine(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<TotalFragment, HttpResult>() {
                    @Override
                    public void accept(TotalFragment totalFragment, HttpResult httpResult) throws Exception {
                        totalFragment.focusResult();
                    }
                }, new BiConsumer<TotalFragment, Throwable>() {
                    @Override
                    public void accept(TotalFragment totalFragment, Throwable throwable) throws Exception {
                        totalFragment.onRequestError(throwable);
                    }
                })));
    }
}
