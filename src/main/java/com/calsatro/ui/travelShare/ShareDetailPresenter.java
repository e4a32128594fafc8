/*
 * Backs ShareDetailActivity with one restartable detail request and several one-shot requests:
 * star and unstar the share, follow and unfollow its publisher, and load a page of comments.
 * onCreate registers the detail request under REQUEST_DETAIL, and getShareDetail starts it after
 * storing the id in mId, because the factory reads that field when it builds the call. Each
 * one-shot request subscribes at once, is tracked with add, and passes its first result or error
 * to the activity through deliverFirst and split. Every failure goes to onRequestError.
 */
package com.calsatro.ui.travelShare;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Comment;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.model.TravelShare;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ShareDetailPresenter extends RxPresenter<ShareDetailActivity> {

    /**
     * Share id written by getShareDetail and read later by the REQUEST_DETAIL factory. It is null
     * until getShareDetail runs.
     */
    private String mId;
    /**
     * Key under which onCreate registers the detail request and getShareDetail starts it.
     */
    public static final int REQUEST_DETAIL = 100;

    /**
     * mId must be set before start, because the factory reads the field when the request starts.
     * In the reverse order the previous id would be requested.
     */
    public void getShareDetail(String id) {
        mId = id;
        start(REQUEST_DETAIL);
    }

    /**
     * Both collect and cancel report collectResult(), which sets the local flag. No response data
     * is used.
     */
    public void requestCollect(String id) {
        add(new ServiceAPI()
                .requestCollectShare(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<ShareDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, HttpResult httpResult) throws Exception {
                        shareDetailActivity.collectResult();
                    }
                }, new BiConsumer<ShareDetailActivity, Throwable>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Throwable throwable) throws Exception {
                        shareDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Mirror of requestCollect against the cancel endpoint. Both end in collectResult, which uses
     * the activity's stored target and nothing from this response.
     */
    public void requestCancelCollect(String id) {
        add(new ServiceAPI()
                .requestCancleCollectShare(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<ShareDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, HttpResult httpResult) throws Exception {
                        shareDetailActivity.collectResult();
                    }
                }, new BiConsumer<ShareDetailActivity, Throwable>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Throwable throwable) throws Exception {
                        shareDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * The second argument 8 is sent as given, and ShareListPresenter passes the same value.
     * Success reaches onRequesFocusResult, which applies the target the activity recorded at click
     * time.
     */
    public void requestFocusUser(String id) {
        add(new ServiceAPI()
                .requestFocus(id, 8)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<ShareDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, HttpResult httpResult) throws Exception {
                        Log.i("DebugTag", "requestFocusUser success");
                        shareDetailActivity.onRequesFocusResult();
                    }
                }, new BiConsumer<ShareDetailActivity, Throwable>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Throwable throwable) throws Exception {
                        Log.i("DebugTag", "requestFocusUser fail");
                        shareDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Same flow as requestFocusUser against the cancel endpoint. Only the failure path is logged
     * here.
     */
    public void requestCancelFocusUser(String id) {
        add(new ServiceAPI()
                .requestCancelFocus(id, 8)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<ShareDetailActivity, HttpResult>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, HttpResult httpResult) throws Exception {
                        shareDetailActivity.onRequesFocusResult();
                    }
                }, new BiConsumer<ShareDetailActivity, Throwable>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Throwable throwable) throws Exception {
                        Log.i("DebugTag", "requestCancelFocusUser fail");
                        shareDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * The caller builds the whole Parameter. Only the list inside the mapped Comment reaches the
     * activity; the rest of that object is not passed on.
     */
    public void getCommentList(Parameter parameter) {
        add(new ServiceAPI()
                .getCommentList(parameter)
                .map(new HttpResultFunc<Comment>())
                .compose(this.<Comment>deliverFirst())
                .subscribe(split(new BiConsumer<ShareDetailActivity, Comment>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Comment comment) throws Exception {
                        shareDetailActivity.setCommentData(comment.getList());
                    }
                }, new BiConsumer<ShareDetailActivity, Throwable>() {
                    @Override
                    public void accept(ShareDetailActivity shareDetailActivity, Throwable throwable) throws Exception {
                        shareDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This registration has to exist before getShareDetail calls start(REQUEST_DETAIL). The
        // factory builds a new request each time it runs and reads mId at that moment.
        restartableFirst(REQUEST_DETAIL, new Factory<Observable<TravelShare>>() {
            @Override
            public Observable<TravelShare> create() {
                // The type of HttpResultFunc is inferred from the factory's return type as
                // TravelShare.
                return new ServiceAPI().getTravelShareDetail(mId).map(new HttpResultFunc<>());
            }
        }, new BiConsumer<ShareDetailActivity, TravelShare>() {
            @Override
            public void accept(ShareDetailActivity activity, TravelShare travelShare) throws Exception {
                Log.i("DebugTag", "getTravelShare success");
                activity.setDetailData(travelShare);
            }
        }, new BiConsumer<ShareDetailActivity, Throwable>() {
            @Override
            public void accept(ShareDetailActivity activity, Throwable throwable) throws Exception {
                activity.onRequestError(throwable);
                Log.i("DebugTag", "getTravelShare fail");
            }
        });
    }
}
