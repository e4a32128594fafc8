/*
 * Sends a new comment to the service and reports the outcome to the attached AddCommentActivity.
 * The request's result is held until a view is present, then passed to submitOK on success or to
 * onRequestError on failure.
 */
package com.calsatro.ui.diy.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.comment.AddCommentActivity;

import io.reactivex.functions.BiConsumer;

public class AddCommentPresenter extends RxPresenter<AddCommentActivity> {
    /**
     * Each call builds a fresh ServiceAPI request and subscription. The subscription is registered
     * with add, so it is tied to this presenter's lifetime. Calling twice sends two independent
     * requests, and each one reports its own result to the view.
     */
    public void addComment(Parameter parameter) {
        add(new ServiceAPI().addComment(parameter)
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<AddCommentActivity, HttpResult>() {
                            @Override
                            public void accept(AddCommentActivity view, HttpResult httpResult) throws Exception {
                                // The HttpResult body is not read, so any successful emission
                                // counts as a submitted comment.
                                view.submitOK();
                            }
                        },
                        new BiConsumer<AddCommentActivity, Throwable>() {
                            @Override
                            public void accept(AddCommentActivity view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        }
                )));
    }
}
