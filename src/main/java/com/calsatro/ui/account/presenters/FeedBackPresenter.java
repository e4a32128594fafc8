/*
 * Submits user feedback text with optional images for FeedbackActivity. It chooses between a
 * single request and a two-step chain that uploads first and then submits. Either path ends in
 * feedBackOK on success or onRequestError on failure.
 */
package com.calsatro.ui.account.presenters;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.FeedBack;
import com.calsatro.model.HttpResult;
import com.calsatro.model.LinePublish;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.FeedbackActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FeedBackPresenter extends RxPresenter<FeedbackActivity> {
    /**
     * localMedia must not be null, since its size picks the path; the same FeedBack object is
     * captured by the chain and filled with image data later.
     */
    public void submit(List<LocalMedia> localMedia, String content){
        FeedBack feedBack = new FeedBack();
        feedBack.setContent(content);
        if (localMedia.size() == 0){
            add(new ServiceAPI().feedbackOpinion(feedBack)
                    .compose(deliverFirst())
                    .subscribe(split((view, httpResult) -> {
                view.feedBackOK();
                    },(view, throwable) -> {
                view.onRequestError(throwable);
                    })));
        }else
        add(new ServiceAPI().uploadImages(localMedia)
        .flatMap(new Function<HttpResult<ArrayList<LinePublish.ImageEntity>>, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(HttpResult<ArrayList<LinePublish.ImageEntity>> arrayListHttpResult) throws Exception {
                        // The upload result's data list becomes the feedback's image field before
                        // the feedback is posted.
                        feedBack.setImageUrl(arrayListHttpResult.getData());
                        return new ServiceAPI().feedbackOpinion(feedBack);
                    }
                }).compose(deliverFirst())
                .subscribe(split((view, httpResult) -> {
            view.feedBackOK();
                },(view, throwable) -> {
            view.onRequestError(throwable);
                })));
    }
}
