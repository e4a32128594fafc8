package com.calsatro.ui.homepage;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Banner;
import com.calsatro.model.HomePageData;
import com.calsatro.model.UnreadMsg;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

/**
 * Home page requests for HomepageFragmentV2. Banner and combined home data are restartable
 * requests keyed by id; the unread count is subscribed directly on each call.
 */
public class HomePagePresenterV2 extends RxPresenter<HomepageFragmentV2> {
    /**
     * These ids only need to be distinct within this presenter. HomePagePresenter uses 25 and 26
     * for its own requests.
     */
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_HOMEPAGE_DATA = 26;

    private String cityCode;

    //获取首页轮播图
    public void getBanner() {
        start(REQUEST_DATA);
    }

    //获取未读消息数量
    public void getUnreadMsgCount() {
        // This request is not registered in onCreate, so each call builds a new request. add()
        // ties it to this presenter, and deliverFirst hands the first result to the attached view.
        add(new ServiceAPI().getUnreadMsgCount()
                .map(new HttpResultFunc<UnreadMsg>())
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<HomepageFragmentV2, UnreadMsg>() {
                            @Override
                            public void accept(HomepageFragmentV2 view, UnreadMsg unreadMsg) throws Exception {
                                view.setUnreadMsg(unreadMsg);
                            }
                        },
                        new BiConsumer<HomepageFragmentV2, Throwable>() {
                            @Override
                            public void accept(HomepageFragmentV2 view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        })
                )
        );
    }

    public void getHomePageData(String cityCode) {
        // The city must be set before start(), since the factory reads cityCode only when the
        // request runs.
        this.cityCode = cityCode;
        start(REQUEST_HOMEPAGE_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registration happens once per presenter creation. getBanner and getHomePageData only
        // start these requests by id, and errors always go to onRequestError.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ArrayList<Banner>>>() {
                    @Override
                    public Observable<ArrayList<Banner>> create() {
                        return new ServiceAPI().getHomeBanner()
                                .map(new HttpResultFunc<ArrayList<Banner>>());
                    }
                },
                new BiConsumer<HomepageFragmentV2, ArrayList<Banner>>() {
                    @Override
                    public void accept(HomepageFragmentV2 view, ArrayList<Banner> response) throws Exception {
                        view.setBannerData(response);
                    }
                },
                new BiConsumer<HomepageFragmentV2, Throwable>() {
                    @Override
                    public void accept(HomepageFragmentV2 view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        restartableFirst(REQUEST_HOMEPAGE_DATA,
                new Factory<Observable<HomePageData>>() {
                    @Override
                    public Observable<HomePageData> create() {
                        return new ServiceAPI().getHomePageData(cityCode)
                                .map(new HttpResultFunc<HomePageData>());
                    }
                },
                new BiConsumer<HomepageFragmentV2, HomePageData>() {
                    @Override
                    public void accept(HomepageFragmentV2 view, HomePageData response) throws Exception {
                        view.setHomePageData(response);
                    }
                },
                new BiConsumer<HomepageFragmentV2, Throwable>() {
                    @Override
                    public void accept(HomepageFragmentV2 view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
