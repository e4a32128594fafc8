/*
 * Loads pages of travel shares for TravelShareListFragment from three sources: a list filtered by
 * tag and search key, the starred list, and one user's list. It also follows and unfollows a
 * share's publisher. onCreate registers the three list requests under REQUEST_DATA,
 * REQUEST_COLLECT_DATA and REQUEST_USER_DATA. Each public getter stores its arguments in fields
 * before calling start, because the factories read those fields when they build the call. All
 * three lists deliver to the same setShareListData, so the fragment cannot tell which source a
 * page came from.
 */
package com.calsatro.ui.travelShare;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.ShareList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ShareListPresenter extends RxPresenter<TravelShareListFragment> {

    public static final int REQUEST_DATA = 100;
    public static final int REQUEST_COLLECT_DATA = 101;
    public static final int REQUEST_USER_DATA = 102;
    /**
     * Page number shared by all three list requests. Each getter writes it just before its own
     * start call.
     */
    private int page;
    /**
     * User id, used only by the REQUEST_USER_DATA factory.
     */
    private String id;
    private String searchKey;
    /**
     * Tag filter for REQUEST_DATA. It is null until getShareList runs and is passed to the service
     * as it stands.
     */
    private String mTagId = null;

    /**
     * Overload without a search term that passes an empty string. For example, tag t and page 2
     * become getShareList(t, "", 2).
     */
    public void getShareList(String tagId, int page) {
        getShareList(tagId, "", page);
    }

    /**
     * All three fields must be set before start, because the REQUEST_DATA factory reads them when
     * it runs.
     */
    public void getShareList(String tagId, String searchKey, int page) {
        mTagId = tagId;
        this.page = page;
        this.searchKey = searchKey;
        start(REQUEST_DATA);
    }

    /**
     * Only the page is stored, since the starred list takes no tag, key or user id.
     */
    public void getCollectShareList(int page) {
        this.page = page;
        start(REQUEST_COLLECT_DATA);
    }

    /**
     * Stores the page and user id for the REQUEST_USER_DATA factory to read.
     */
    public void getUserTravelShareList(int page, String id) {
        this.page = page;
        this.id = id;
        start(REQUEST_USER_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each restartable builds a new ServiceAPI call from the current field values every time
        // it is started.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ShareList>>() {
            @Override
            public Observable<ShareList> create() {
                return new ServiceAPI().getShareList(mTagId, searchKey, page).map(new HttpResultFunc<ShareList>());
            }
        }, new BiConsumer<TravelShareListFragment, ShareList>() {
            @Override
            public void accept(TravelShareListFragment fragment, ShareList shareList) throws Exception {
                fragment.setShareListData(shareList);
            }
        }, new BiConsumer<TravelShareListFragment, Throwable>() {
            @Override
            public void accept(TravelShareListFragment fragment, Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
                Log.i("DebugTag", "ShareList fail");
            }
        });
        restartableFirst(REQUEST_USER_DATA, new Factory<Observable<ShareList>>() {
            @Override
            public Observable<ShareList> create() {
                return new ServiceAPI().getUserTravelShareList(id, page).map(new HttpResultFunc<ShareList>());
            }
        }, new BiConsumer<TravelShareListFragment, ShareList>() {
            @Override
            public void accept(TravelShareListFragment fragment, ShareList shareList) throws Exception {
                fragment.setShareListData(shareList);
            }
        }, new BiConsumer<TravelShareListFragment, Throwable>() {
            @Override
            public void accept(TravelShareListFragment fragment, Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
                Log.i("DebugTag", "ShareList fail");
            }
        });
        restartableFirst(REQUEST_COLLECT_DATA, new Factory<Observable<ShareList>>() {
            @Override
            public Observable<ShareList> create() {
                return new ServiceAPI()
                        .getCollectShareList(page)
                        .map(new HttpResultFunc<ShareList>());
            }
        }, new BiConsumer<TravelShareListFragment, ShareList>() {
            @Override
            public void accept(TravelShareListFragment fragment, ShareList shareList) throws Exception {
                Log.i("DebugTag", "ShareList success");
                fragment.setShareListData(shareList);
            }
        }, new BiConsumer<TravelShareListFragment, Throwable>() {
            @Override
            public void accept(TravelShareListFragment fragment, Throwable throwable) throws Exception {
                fragment.onRequestError(throwable);
                Log.i("DebugTag", "ShareList fail");
            }
        });
    }

    /**
     * The final position is captured by the callback, so the fragment learns which row to update,
     * and success passes 1 as the new follow state. The id parameter shadows the field, so this
     * call leaves the user-list id unchanged.
     */
    public void requestFocusUser(String id, final int position) {
        add(new ServiceAPI()
                .requestFocus(id, 8)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<TravelShareListFragment, HttpResult>() {
                    @Override
                    public void accept(TravelShareListFragment travelShareListFragment, HttpResult httpResult) throws Exception {
                        travelShareListFragment.onRequesFocusResult(position, 1);
                    }
                }, new BiConsumer<TravelShareListFragment, Throwable>() {
                    @Override
                    public void accept(TravelShareListFragment travelShareListFragment, Throwable throwable) throws Exception {
                        travelShareListFragment.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Same as requestFocusUser against the cancel endpoint, and it reports 0 for the row at
     * position.
     */
    public void requestCancelFocusUser(String id, final int position) {
        add(new ServiceAPI()
                .requestCancelFocus(id, 8)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<TravelShareListFragment, HttpResult>() {
                    @Override
                    public void accept(TravelShareListFragment travelShareListFragment, HttpResult httpResult) throws Exception {
                        travelShareListFragment.onRequesFocusResult(position, 0);
                    }
                }, new BiConsumer<TravelShareListFragment, Throwable>() {
                    @Override
                    public void accept(TravelShareListFragment travelShareListFragment, Throwable throwable) throws Exception {
                        travelShareListFragment.onRequestError(throwable);
                    }
                })));
    }

}
