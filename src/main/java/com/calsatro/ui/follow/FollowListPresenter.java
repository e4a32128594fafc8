/*
 * Fetches one page of followed dynamics for FollowListFragment through a registered restartable.
 * getDynamicList stores the page number in a field and then starts request 100; the factory
 * registered in onCreate reads that field when it builds the ServiceAPI call, so the field must be
 * set before start. Success goes to setDynamicListData and failure to onRequestError.
 */
package com.calsatro.ui.follow;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.DynamicList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class FollowListPresenter extends RxPresenter<FollowListFragment> {
    public static final int REQUEST_DYNAMIC_LIST = 100;

    private int page;
    private String mTagId = null;


    public FollowListPresenter() {
    }

    public void getDynamicList(int page) {
        this.page = page;
        start(REQUEST_DYNAMIC_LIST);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        //我的视角首页动态
        restartableFirst(REQUEST_DYNAMIC_LIST,
                new Factory<Observable<DynamicList>>() {
                    @Override
                    public Observable<DynamicList> create() {
                        return new ServiceAPI().getDynamicList(page)
                                .map(new HttpResultFunc<DynamicList>());
                    }
                },
                new BiConsumer<FollowListFragment, DynamicList>() {
                    @Override
                    public void accept(FollowListFragment view, DynamicList response) throws Exception {
                        Log.i("ZhangSan", "getDynamicList success");
                        view.setDynamicListData(response);
                    }
                },
                new BiConsumer<FollowListFragment, Throwable>() {
                    @Override
                    public void accept(FollowListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                        Log.i("ZhangSan", "getDynamicList fail");
                    }
                });
    }
}
