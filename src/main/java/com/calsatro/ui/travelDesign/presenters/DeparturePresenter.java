/*
 * Presenter for DepartureActivity with a single call that uploads the chosen images through
 * ServiceAPI. The request goes through deliverFirst(), so its first result waits for an attached
 * view. split() routes each outcome to a view-aware consumer, and add() registers the subscription
 * with the presenter.
 */
package com.calsatro.ui.travelDesign.presenters;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelDesign.DepartureActivity;

import io.reactivex.functions.BiConsumer;

import java.util.List;

public class DeparturePresenter extends RxPresenter<DepartureActivity> {


    /**
     * Errors are forwarded to view.onRequestError, while the success consumer passes nothing to
     * the view.
     */
    public void uploadImages(List<LocalMedia> imageList) {
        add(new ServiceAPI().uploadImages(imageList).compose(deliverFirst()).subscribe(
                split(new BiConsumer<DepartureActivity, HttpResult>() {
                    @Override
                    public void accept(DepartureActivity view, HttpResult httpResult) throws Exception {
                    }
                }, new BiConsumer<DepartureActivity, Throwable>() {
                    @Override
                    public void accept(DepartureActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })
        ));
    }
}
