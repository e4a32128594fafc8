/*
 * Requests a comment list for the given Parameter. The mapped Comment goes to
 * CommentFragment.setData, or the error goes to onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Comment;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.comment.CommentFragment;

import io.reactivex.functions.BiConsumer;

public class CommentPresenter extends RxPresenter<CommentFragment> {
    /**
     * Unlike the list presenters, this one is not restartable. Every call subscribes anew through
     * add, and deliverFirst waits until the fragment is attached before passing the first result
     * to it. The whole Parameter is forwarded unchanged, so paging or filtering depends on what
     * the caller puts in it.
     */
    public void getCommentList(Parameter parameter) {
        add(new ServiceAPI().getCommentList(parameter)
                .map(new HttpResultFunc<Comment>())
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<CommentFragment, Comment>() {
                            @Override
                            public void accept(CommentFragment view, Comment comment) throws Exception {
                                view.setData(comment);
                            }
                        },
                        new BiConsumer<CommentFragment, Throwable>() {
                            @Override
                            public void accept(CommentFragment view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        })
                ));
    }
}
