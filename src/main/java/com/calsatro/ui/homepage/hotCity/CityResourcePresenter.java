/*
 * Loads one page of a city's resources, or a search result, and hands each response to
 * CityResourceFragment. getData and searchResource first store their arguments in fields and then
 * start a request id. The factories registered in onCreate read those fields only when a request
 * is created, so the fields must be set before start is called. Each of the five ids is tied to
 * one ServiceAPI call whose response HttpResultFunc maps to a ViewSpotItem. That item goes to the
 * fragment's setData, and any error goes to onRequestError.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

/**
 * 城市更多资源
 */

public class CityResourcePresenter extends RxPresenter<CityResourceFragment> {
    /**
     * Page number sent by the four list requests; getData sets it, and the search request neither
     * sets nor sends it.
     */
    private int page;
    private String cityCode;
    /**
     * Each id passed to start must match a restartableFirst registration in onCreate, so the five
     * values 25 to 29 are kept distinct within this presenter.
     */
    public static final int REQUEST_VIEW_SPOT_DATA = 25;
    public static final int REQUEST_HOTEL_DATA = 26;
    public static final int REQUEST_RESTAURANT_DATA = 27;
    public static final int REQUEST_PRODUCT_DATA = 28;
    public static final int REQUEST_SEARCH_DATA = 29;
    /**
     * search and type are set only by searchResource and read only by the search factory.
     */
    private String search;
    private int type;

    /**
     * Only types 2 to 5 start a request; any other type, such as the activity's default 0, stores
     * page and cityCode but loads nothing. Example: getData(1, code, 3) starts
     * REQUEST_VIEW_SPOT_DATA, whose factory calls getViewspotList(1, code).
     */
    public void getData(int page, String cityCode, int type) {
        this.page = page;
        this.cityCode = cityCode;
        // type: 2 hotel, 3 view spot, 4 product, 5 restaurant
        switch (type) {
            case 3:
                start(REQUEST_VIEW_SPOT_DATA);
                break;
            case 2:
                start(REQUEST_HOTEL_DATA);
                break;
            case 4:
                start(REQUEST_PRODUCT_DATA);
                break;
            case 5:
                start(REQUEST_RESTAURANT_DATA);
                break;
        }

    }

    /**
     * Fields are assigned before start so the search factory reads the new type, text and city;
     * page is left unchanged.
     */
    public void searchResource(int type, String search, String cityCode) {
        this.cityCode = cityCode;
        this.type = type;
        this.search = search;
        start(REQUEST_SEARCH_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory takes no arguments and reads page and cityCode when start creates the
        // request, so a later getData(2, code, 3) makes it call getViewspotList(2, code).
        restartableFirst(REQUEST_VIEW_SPOT_DATA, new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI().getViewspotList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<CityResourceFragment, ViewSpotItem>() {
                    @Override
                    public void accept(CityResourceFragment view, ViewSpotItem item) throws Exception {
                        view.setData(item);
                    }
                }, new BiConsumer<CityResourceFragment, Throwable>() {
                    @Override
                    public void accept(CityResourceFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // Hotel list for type 2, fetched with the same page and cityCode fields.
        restartableFirst(REQUEST_HOTEL_DATA, new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI().getHotelList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<CityResourceFragment, ViewSpotItem>() {
                    @Override
                    public void accept(CityResourceFragment view, ViewSpotItem item) throws Exception {
                        view.setData(item);
                    }
                }, new BiConsumer<CityResourceFragment, Throwable>() {
                    @Override
                    public void accept(CityResourceFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // Restaurant list for type 5; its response is mapped to the same ViewSpotItem type as the
        // other lists.
        restartableFirst(REQUEST_RESTAURANT_DATA, new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI().getRestaurantList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<CityResourceFragment, ViewSpotItem>() {
                    @Override
                    public void accept(CityResourceFragment view, ViewSpotItem item) throws Exception {
                        view.setData(item);
                    }
                }, new BiConsumer<CityResourceFragment, Throwable>() {
                    @Override
                    public void accept(CityResourceFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // Product list for type 4.
        restartableFirst(REQUEST_PRODUCT_DATA, new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI().getProductList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<CityResourceFragment, ViewSpotItem>() {
                    @Override
                    public void accept(CityResourceFragment view, ViewSpotItem item) throws Exception {
                        view.setData(item);
                    }
                }, new BiConsumer<CityResourceFragment, Throwable>() {
                    @Override
                    public void accept(CityResourceFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // Search request, started only by searchResource; it sends type, search and cityCode but
        // no page.
        restartableFirst(REQUEST_SEARCH_DATA, new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI().getSearchResource(type, search, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<CityResourceFragment, ViewSpotItem>() {
                    @Override
                    public void accept(CityResourceFragment view, ViewSpotItem item) throws Exception {
                        view.setData(item);
                    }
                }, new BiConsumer<CityResourceFragment, Throwable>() {
                    @Override
                    public void accept(CityResourceFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
