/*
 * Drives the edit-share screen. Each public method builds a server request chain, attaches it to
 * EditShareActivity with deliverFirst, and routes success to a specific activity method and any
 * error to onRequestError. Creating a share uploads a local cover image first and then posts the
 * share with the returned URL. Saving edits is a chain of calls: uploadImage handles the day's
 * images one at a time using the index field, and after the last one it calls updateTravelShare,
 * which settles the cover, updates the share and then its days before calling saveOK. Every
 * subscription is registered with add, so it is tied to the presenter's lifetime.
 */
package com.calsatro.ui.travelShare.presenter;

import android.text.TextUtils;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.AddTravelShare;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.model.Tags;
import com.calsatro.model.TravelShareHead;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelShare.editShare.EditShareActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class EditSharePresenter extends RxPresenter<EditShareActivity> {
    /**
     * Position in shareDayDetail.getDayImage() of the image being uploaded by uploadImage; set
     * back to 0 after the last image or when an upload fails.
     */
    private int index = 0;

    /**
     * Fetches the share's header data and hands it to setHeadData.
     */
    public void getTravelShareHeadDetail(String travelShareId) {
        add(new ServiceAPI().getTravelShareHeadDetail(travelShareId)
                .map(new HttpResultFunc<TravelShareHead>())
                .compose(this.deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, TravelShareHead>() {
                    @Override
                    public void accept(@NonNull EditShareActivity editShareActivity, @NonNull TravelShareHead travelShareHead) throws Exception {
                        editShareActivity.setHeadData(travelShareHead);
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(@NonNull EditShareActivity mEditShareActivity, @NonNull Throwable throwable) throws Exception {
                        mEditShareActivity.onRequestError(throwable);
                    }
                })));
    }

    public void addTravelShare(final AddTravelShare addTravelShare) {
        add(Observable.just(addTravelShare.getCoverImage())
                .flatMap(new Function<String, Observable<HttpResult<Parameter>>>() {
                    @Override
                    public Observable<HttpResult<Parameter>> apply(String s) throws Exception {
                        Observable<HttpResult<Parameter>> httpResultObservable = null;
                        // This is a substring test, not a prefix test, so a path with "http"
                        // anywhere in it also skips the upload.
                        if (!s.contains("http")) {
                            httpResultObservable = new ServiceAPI().uploadAvatar(s, "123");
                        } else {
                            // The local result only needs its data set, because the next step
                            // reads only getData().getUrl().
                            HttpResult<Parameter> httpResult = new HttpResult<>();
                            Parameter parameter = new Parameter();
                            parameter.setUrl(s);
                            httpResult.setData(parameter);
                            httpResultObservable = Observable.just(httpResult);
                        }
                        return httpResultObservable;
                    }
                })
                .flatMap(new Function<HttpResult<Parameter>, Observable<HttpResult<String>>>() {
                    @Override
                    public Observable<HttpResult<String>> apply(HttpResult<Parameter> parameterHttpResult) throws Exception {
                        // Changes the caller's AddTravelShare, so afterwards its cover image holds
                        // the uploaded URL.
                        addTravelShare.setCoverImage(parameterHttpResult.getData().getUrl());
                        return new ServiceAPI().addTravelShare(addTravelShare);
                    }
                })
                .map(new HttpResultFunc<String>())
                .compose(this.<String>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, String>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, String o) throws Exception {
                        editShareActivity.addTravelOK(o);
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, Throwable throwable) throws Exception {
                        editShareActivity.onRequestError(throwable);
                    }
                })));

    }

    /**
     * Loads the tag list and passes tags.getList() to setTags.
     */
    public void getTags() {
        add(new ServiceAPI().getTravelShareTagList()
                .map(new HttpResultFunc<Tags>())
                .compose(this.<Tags>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, Tags>() {
                    @Override
                    public void accept(@NonNull EditShareActivity editShareActivity, @NonNull Tags tags) throws Exception {
                        editShareActivity.setTags(tags.getList());
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(@NonNull EditShareActivity editShareActivity, @NonNull Throwable throwable) throws Exception {
                        editShareActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Sends the day detail by itself; on success nothing is called on the view, and only errors
     * reach the activity.
     */
    public void updateTravelShareDays(ShareDayDetail shareDayDetail) {
        add(new ServiceAPI().updateTravelShareDays(shareDayDetail)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, HttpResult>() {
                    @Override
                    public void accept(@NonNull EditShareActivity editShareActivity, @NonNull HttpResult httpResult) throws Exception {

                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(@NonNull EditShareActivity editShareActivity, @NonNull Throwable throwable) throws Exception {
                        editShareActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Uploads the day's images one per call, calling itself again from the success callback until
     * every image has an id, then hands over to updateTravelShare. index must be 0 on entry, and
     * the image list must have at least one entry, because get(index) runs while the chain is
     * built. Calls must not overlap, because they all share index. Example with 3 images: index 0
     * succeeds and becomes 1, and the next call starts; after index 2 succeeds it becomes 3, which
     * is not less than 3, so index resets to 0 and updateTravelShare runs.
     */
    public void uploadImage(final AddTravelShare addTravelShare, final ShareDayDetail shareDayDetail) {
        add(Observable.just(shareDayDetail.getDayImage().get(index).getImagePath())
                .flatMap(new Function<String, Observable<HttpResult<Parameter>>>() {
                    @Override
                    public Observable<HttpResult<Parameter>> apply(String s) throws Exception {
                        Observable<HttpResult<Parameter>> httpResultObservable = null;
                        // A non-empty path means a new local image to upload; an empty path means
                        // the image is already on the server, so its existing id is wrapped in a
                        // local result instead.
                        if (!TextUtils.isEmpty(s)) {
                            // Reads the path again through index instead of using s; both give the
                            // same value, because index changes only in the success callback,
                            // after this step.
                            httpResultObservable = new ServiceAPI().uploadAvatar(shareDayDetail.getDayImage().get(index).getImagePath(), "123");
                        } else {
                            HttpResult<Parameter> httpResult = new HttpResult<>();
                            Parameter parameter = new Parameter();
                            parameter.setId(shareDayDetail.getDayImage().get(index).getId());
                            httpResult.setData(parameter);
                            httpResultObservable = Observable.just(httpResult);
                        }
                        return httpResultObservable;
                    }
                })
                .map(new HttpResultFunc<Parameter>())
                .compose(this.<Parameter>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, Parameter>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, Parameter parameter) throws Exception {
                        // Stores the server id on the image, so the ShareDayDetail later passed to
                        // updateTravelShare carries an id for each image.
                        shareDayDetail.getDayImage().get(index).setId(parameter.getId());
                        index++;
                        if (index < shareDayDetail.getDayImage().size()) {
                            uploadImage(addTravelShare, shareDayDetail);
                        } else {
                            index = 0;
                            updateTravelShare(addTravelShare, shareDayDetail);
                        }
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, Throwable throwable) throws Exception {
                        // Resetting here makes the next save start again from the first image, and
                        // any image whose path is still set is uploaded again.
                        index = 0;
                        editShareActivity.onRequestError(throwable);
                    }
                })));

    }

    /**
     * Runs only after all images are settled. It performs three steps in order: resolve the cover
     * image the same way addTravelShare does, send the updated share, then send the day detail.
     * saveOK fires only when the last request succeeds, and a failure at any step skips the
     * remaining steps and goes to onRequestError.
     */
    private void updateTravelShare(final AddTravelShare addTravelShare, final ShareDayDetail shareDayDetail) {
        add(Observable.just(addTravelShare.getCoverImage())
                .flatMap(new Function<String, Observable<HttpResult<Parameter>>>() {
                    @Override
                    public Observable<HttpResult<Parameter>> apply(String s) throws Exception {
                        Observable<HttpResult<Parameter>> httpResultObservable = null;
                        if (!s.contains("http")) {
                            httpResultObservable = new ServiceAPI().uploadAvatar(s, "123");
                        } else {
                            HttpResult<Parameter> httpResult = new HttpResult<>();
                            Parameter parameter = new Parameter();
                            parameter.setUrl(s);
                            httpResult.setData(parameter);
                            httpResultObservable = Observable.just(httpResult);
                        }
                        return httpResultObservable;
                    }
                })
                .flatMap(new Function<HttpResult<Parameter>, Observable<HttpResult>>() {
                    @Override
                    public Observable<HttpResult> apply(HttpResult<Parameter> parameterHttpResult) throws Exception {
                        addTravelShare.setCoverImage(parameterHttpResult.getData().getUrl());
                        return new ServiceAPI().updateTravelShare(addTravelShare);
                    }
                })
                .flatMap(new Function<HttpResult, Observable<HttpResult>>() {
                    @Override
                    public Observable<HttpResult> apply(HttpResult httpResult) throws Exception {
                        return new ServiceAPI().updateTravelShareDays(shareDayDetail);
                    }
                })
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, HttpResult>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, HttpResult o) throws Exception {
                        editShareActivity.saveOK();
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, Throwable throwable) throws Exception {
                        editShareActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Publishes the note with the given id and calls publishOk on success.
     */
    public void publishTravelNote(String id) {
        add(new ServiceAPI().publishTravelNote(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<EditShareActivity, HttpResult>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, HttpResult o) throws Exception {
                        editShareActivity.publishOk();
                    }
                }, new BiConsumer<EditShareActivity, Throwable>() {
                    @Override
                    public void accept(EditShareActivity editShareActivity, Throwable throwable) throws Exception {
                        editShareActivity.onRequestError(throwable);
                    }
                })));
    }

}
