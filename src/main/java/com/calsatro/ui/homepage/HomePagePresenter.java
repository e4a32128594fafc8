/*
 * Loads the home page's banner list, the travel lines for a city and the unread-message count,
 * delivering each to HomepageFragment. Banners and travel lines are restartables registered in
 * onCreate under ids 25 and 26; getBanner and getAllTravelLineList only start them, so onCreate
 * must have run first. The unread count is instead subscribed at once on each call. Every request
 * maps the service result with HttpResultFunc and routes failures to onRequestError.
 */
package com.calsatro.ui.homepage;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.AllTravelLine;
import com.calsatro.model.Banner;
import com.calsatro.model.UnreadMsg;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class HomePagePresenter extends RxPresenter<HomepageFragment> {
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_TRAVEL_LIST = 26;

    /**
     * Set by getAllTravelLineList just before start, and read when the travel-line factory builds
     * its request.
     */
    private String cityCode;

    //获取首页轮播图
    public void getBanner() {
        start(REQUEST_DATA);
    }

    //获取未读消息数量
    public void getUnreadMsgCount() {
        // add ties the subscription to the presenter, and deliverFirst with split passes only the
        // first result or error to the view once one is attached.
        add(new ServiceAPI().getUnreadMsgCount()
                .map(new HttpResultFunc<UnreadMsg>())
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<HomepageFragment, UnreadMsg>() {
                            @Override
                            public void accept(HomepageFragment view, UnreadMsg unreadMsg) throws Exception {
                                view.setUnreadMsg(unreadMsg);
                            }
                        },
                        new BiConsumer<HomepageFragment, Throwable>() {
                            @Override
                            public void accept(HomepageFragment view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        })
                )
        );
    }


    public void getAllTravelLineList(String cityCode) {
        this.cityCode = cityCode;
        start(REQUEST_TRAVEL_LIST);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Each restartableFirst pairs an id with a factory, a success consumer and an error
        // consumer; the factory is called anew on every start, so each request fetches fresh data.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ArrayList<Banner>>>() {
                    @Override
                    public Observable<ArrayList<Banner>> create() {
                        return new ServiceAPI().getHomeBanner()
                                .map(new HttpResultFunc<ArrayList<Banner>>());
                    }
                },
                new BiConsumer<HomepageFragment, ArrayList<Banner>>() {
                    @Override
                    public void accept(HomepageFragment view, ArrayList<Banner> response) throws Exception {
                        view.setBannerData(response);
                    }
                },
                new BiConsumer<HomepageFragment, Throwable>() {
                    @Override
                    public void accept(HomepageFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // The city code from the latest getAllTravelLineList call is the one sent, because create
        // reads the field only when start runs.
        restartableFirst(REQUEST_TRAVEL_LIST,
                new Factory<Observable<AllTravelLine>>() {
                    @Override
                    public Observable<AllTravelLine> create() {
                        return new ServiceAPI().getAllTravelLineList(cityCode)
                                .map(new HttpResultFunc<AllTravelLine>());
                    }
                },
                new BiConsumer<HomepageFragment, AllTravelLine>() {
                    @Override
                    public void accept(HomepageFragment view, AllTravelLine response) throws Exception {
                        view.setLineData(response);
                    }
                },
                new BiConsumer<HomepageFragment, Throwable>() {
                    @Override
                    public void accept(HomepageFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
