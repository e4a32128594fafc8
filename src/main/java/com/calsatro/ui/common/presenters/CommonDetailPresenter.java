/*
 * Presenter behind CommonDetailActivity that runs the detail, comment and follow requests through
 * the same pipeline. Each method builds a ServiceAPI call and, except the two follow calls,
 * unwraps the payload with HttpResultFunc. It then delivers through deliverFirst and uses split to
 * send a value to the first BiConsumer and an error to the second, which always calls
 * onRequestError. add keeps each subscription in the presenter so it is disposed along with it.
 */
package com.calsatro.ui.common.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Comment;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.model.Viewspot;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.common.CommonDetailActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class CommonDetailPresenter extends RxPresenter<CommonDetailActivity> {

    /**
     * Loads one scenic spot by id and hands it to setViewSpotData.
     */
    public void getViewSpotDetail(String id) {
        Observable<HttpResult<Viewspot>> observable = new ServiceAPI().getViewspotDetail(id);
        // deliverFirst holds the result until a view is attached and passes on only the first
        // item, so a later re-attach does not deliver the data again.
        add(observable.map(new HttpResultFunc<Viewspot>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, Viewspot>() {
                    @Override
                    public void accept(CommonDetailActivity view, Viewspot viewspot) throws Exception {
                        view.setViewSpotData(viewspot);
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        // All request failures in this presenter end in the same onRequestError,
                        // so the view cannot tell from this callback which request failed.
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Hotels share the Viewspot model and the whole pipeline; only the endpoint and the view
     * setter differ.
     */
    public void getHotelDetail(String id) {
        Observable<HttpResult<Viewspot>> observable = new ServiceAPI().getHotelDetail(id);
        add(observable.map(new HttpResultFunc<Viewspot>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, Viewspot>() {
                    @Override
                    public void accept(CommonDetailActivity view, Viewspot hotel) throws Exception {
                        view.setHotelData(hotel);
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Restaurant detail, same Viewspot pipeline, delivered to setRestaurantData.
     */
    public void getRestaurantDetail(String id) {
        Observable<HttpResult<Viewspot>> observable = new ServiceAPI().getRestaurantDetail(id);
        add(observable.map(new HttpResultFunc<Viewspot>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, Viewspot>() {
                    @Override
                    public void accept(CommonDetailActivity view, Viewspot restaurant) throws Exception {
                        view.setRestaurantData(restaurant);
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Product detail, same Viewspot pipeline, delivered to setProductData.
     */
    public void getProductDetail(String id) {
        Observable<HttpResult<Viewspot>> observable = new ServiceAPI().getProductDetail(id);
        add(observable.map(new HttpResultFunc<Viewspot>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, Viewspot>() {
                    @Override
                    public void accept(CommonDetailActivity view, Viewspot product) throws Exception {
                        view.setProductData(product);
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * The caller's Parameter is passed to the endpoint as given; paging or filtering lives in it,
     * not here.
     */
    public void getCommentList(Parameter parameter) {
        Observable<HttpResult<Comment>> observable = new ServiceAPI().getCommentList(parameter);
        add(observable.map(new HttpResultFunc<Comment>()).compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, Comment>() {
                    @Override
                    public void accept(CommonDetailActivity view, Comment comment) throws Exception {
                        // The view receives only the inner list, not the Comment wrapper.
                        view.setCommentData(comment.getList());
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Follows the item with this id and type; the reply is not unwrapped by HttpResultFunc, and
     * nothing from it reaches the view.
     */
    public void requestFocus(String id, int type) {
        Observable<HttpResult> observable = new ServiceAPI().requestFocus(id, type);
        add(observable.compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, HttpResult>() {
                    @Override
                    public void accept(CommonDetailActivity view, HttpResult httpResult) throws Exception {
                        // focusResult receives no data; the view has to track the follow state
                        // itself.
                        view.focusResult();
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Mirror of requestFocus with the same id and type pair and the same focusResult callback, so
     * success of a follow and of an unfollow look alike to the view.
     */
    public void requestCancelFocus(String id, int type) {
        Observable<HttpResult> observable = new ServiceAPI().requestCancelFocus(id, type);
        add(observable.compose(deliverFirst()).subscribe(
                split(new BiConsumer<CommonDetailActivity, HttpResult>() {
                    @Override
                    public void accept(CommonDetailActivity view, HttpResult httpResult) throws Exception {
                        view.focusResult();
                    }
                }, new BiConsumer<CommonDetailActivity, Throwable>() {
                    @Override
                    public void accept(CommonDetailActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }
}
