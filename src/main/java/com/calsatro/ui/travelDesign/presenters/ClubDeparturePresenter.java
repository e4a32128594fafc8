/*
 * Runs the network calls behind ClubDepartureActivity: uploading images, publishing a travel line,
 * loading the line tag list and loading a saved line by id. Each method builds its request from a
 * new ServiceAPI. The request goes through deliverFirst(), so the first result waits until a view
 * is attached. split() then routes success to a view method and failure to view.onRequestError.
 * Each subscription is handed to add() so the presenter holds it. Publishing chains the image
 * upload and the publish into one stream, because the published line needs the uploaded image
 * entries.
 */
package com.calsatro.ui.travelDesign.presenters;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.LinePublish;
import com.calsatro.model.Tags;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelDesign.ClubDepartureActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ClubDeparturePresenter extends RxPresenter<ClubDepartureActivity> {


    /**
     * Failures are forwarded to view.onRequestError, while a successful upload result stays in the
     * success consumer and is not passed to the view.
     */
    public void uploadImages(List<LocalMedia> imageList) {
        add(new ServiceAPI().uploadImages(imageList).compose(deliverFirst()).subscribe(
                split(new BiConsumer<ClubDepartureActivity, HttpResult>() {
                    @Override
                    public void accept(ClubDepartureActivity view, HttpResult httpResult) throws Exception {
                    }
                }, new BiConsumer<ClubDepartureActivity, Throwable>() {
                    @Override
                    public void accept(ClubDepartureActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })
        ));
    }

    /**
     * Publishes linePublish with its full image list. Items in imageList with an empty or null id
     * have not been uploaded yet. Items with an id are copied as they are into ImageEntity
     * objects. Example: ids "", "7", "" give two uploads and one existing entity, and after the
     * upload the list sent is the two returned entities followed by the one for id 7.
     */
    public void publish(List<LocalMedia> imageList, LinePublish linePublish) {
        List<LocalMedia> images = new ArrayList<>();//需要网络读取的
        final ArrayList<LinePublish.ImageEntity> existImages = new ArrayList<>();//已经获取了网络地址
        for (int i = 0; i < imageList.size(); i++) {//区分需要从网络获取的与本地获取的
            if (TextUtils.isEmpty(imageList.get(i).getId()))
                images.add(imageList.get(i));
            else {
                LinePublish.ImageEntity entity = new LinePublish.ImageEntity();
                entity.setId(imageList.get(i).getId());
                entity.setImageUrl(imageList.get(i).getImageUrl());
                existImages.add(entity);
            }
        }
        // With nothing new to upload, the upload step is skipped and the line is published
        // directly. An empty imageList also lands in the else branch, with an empty image list.
        if (images.size() > 0) {
            // flatMap makes the publish wait for the upload and run only after it emits. A failed
            // upload goes straight to onRequestError, and publishTravelLine is never called.
            add(new ServiceAPI().uploadImages(images).flatMap(new Function<HttpResult<ArrayList<LinePublish.ImageEntity>>, ObservableSource<HttpResult>>() {
                @Override
                public ObservableSource<HttpResult> apply(HttpResult<ArrayList<LinePublish.ImageEntity>> arrayListHttpResult) throws Exception {
                    // Existing images are appended after the newly uploaded ones, so uploaded
                    // images come first. The response's own list object becomes the line's image
                    // list.
                    arrayListHttpResult.getData().addAll(existImages);
                    linePublish.setImageList(arrayListHttpResult.getData());
                    return new ServiceAPI().publishTravelLine(linePublish);
                }
            }).compose(deliverFirst()).subscribe(split(new BiConsumer<ClubDepartureActivity, HttpResult>() {
                @Override
                public void accept(ClubDepartureActivity view, HttpResult httpResult) throws Exception {
                    view.publishOK();
                }
            }, new BiConsumer<ClubDepartureActivity, Throwable>() {
                @Override
                public void accept(ClubDepartureActivity view, Throwable throwable) throws Exception {
                    view.onRequestError(throwable);
                }
            })));
        } else {
            linePublish.setImageList(existImages);
            add(new ServiceAPI().publishTravelLine(linePublish).compose(deliverFirst()).subscribe(split(new BiConsumer<ClubDepartureActivity, HttpResult>() {
                @Override
                public void accept(ClubDepartureActivity view, HttpResult httpResult) throws Exception {
                    view.publishOK();
                }
            }, new BiConsumer<ClubDepartureActivity, Throwable>() {
                @Override
                public void accept(ClubDepartureActivity view, Throwable throwable) throws Exception {
                    view.onRequestError(throwable);
                }
            })));
        }
    }

    /**
     * HttpResultFunc unwraps the response into a Tags value, and only its list reaches the view.
     */
    public void getTags() {
        add(new ServiceAPI().getLineTagList().map(new HttpResultFunc<Tags>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<ClubDepartureActivity, Tags>() {
                    @Override
                    public void accept(ClubDepartureActivity view, Tags tags) throws Exception {
                        view.setTags(tags.getList());
                    }
                }, new BiConsumer<ClubDepartureActivity, Throwable>() {
                    @Override
                    public void accept(ClubDepartureActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })
        ));
    }

    /**
     * The id is passed to the service unchanged, and the unwrapped LinePublish goes to the view's
     * setData.
     */
    public void getPreTravelLine(String id) {
        add(new ServiceAPI().getPreTravelLine(id).map(new HttpResultFunc<LinePublish>()).compose(deliverFirst()).subscribe(split(new BiConsumer<ClubDepartureActivity, LinePublish>() {
            @Override
            public void accept(ClubDepartureActivity view, LinePublish linePublish) throws Exception {
                view.setData(linePublish);
            }
        }, new BiConsumer<ClubDepartureActivity, Throwable>() {
            @Override
            public void accept(ClubDepartureActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        })));
    }
}
