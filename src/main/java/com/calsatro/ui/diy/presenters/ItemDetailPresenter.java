/*
 * Feeds DetailFragment with four paged resource lists for a city (view spots, hotels, restaurants
 * and products) and with search results. Each kind has its own restartable id registered in
 * onCreate. The public methods store their arguments in shared fields and start the matching id,
 * and the factories read those fields when they build the request. All five responses are mapped
 * to ViewSpotItem and routed to a different setter on the view, while every failure goes to
 * onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.DetailFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ItemDetailPresenter extends RxPresenter<DetailFragment> {
    /**
     * Ids 25 to 29 must stay distinct here, because each one selects a different factory and a
     * different view setter.
     */
    public static final int REQUEST_VIEW_SPOT_DATA = 25;
    public static final int REQUEST_HOTEL_DATA = 26;
    public static final int REQUEST_RESTAURANT_DATA = 27;
    public static final int REQUEST_PRODUCT_DATA = 28;
    public static final int REQUEST_SEARCH_DATA = 29;

    /**
     * Shared by every request: the public methods write these fields and the factories read them
     * at creation time. Whatever values were set last are the ones any later request uses.
     */
    private int page;
    private int type;
    private String cityCode;
    private String search;


    /**
     * For example, getViewSpotData(1, code) stores page 1 and the city, then starts
     * REQUEST_VIEW_SPOT_DATA. That request's factory then calls getViewspotList(1, code).
     */
    public void getViewSpotData(int page, String cityCode) {
        this.page = page;
        this.cityCode = cityCode;
        start(REQUEST_VIEW_SPOT_DATA);
    }

    public void getHotelData(int page, String cityCode) {
        this.page = page;
        this.cityCode = cityCode;
        start(REQUEST_HOTEL_DATA);
    }

    public void getRestaurantData(int page, String cityCode) {
        this.page = page;
        this.cityCode = cityCode;
        start(REQUEST_RESTAURANT_DATA);
    }

    public void getProductData(int page, String cityCode) {
        this.page = page;
        this.cityCode = cityCode;
        start(REQUEST_PRODUCT_DATA);
    }

    /**
     * Does not set page, because the search factory does not use it. A page stored by an earlier
     * call is left in place for the other requests.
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
        // Registration order does not matter, because each restartable runs only when its own id
        // is started.
        restartableFirst(REQUEST_VIEW_SPOT_DATA,
                new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI()
                                .getViewspotList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<DetailFragment, ViewSpotItem>() {
                    @Override
                    public void accept(DetailFragment view, ViewSpotItem viewSpotItem) throws Exception {
                        view.setViewSpotData(viewSpotItem);
                    }
                },
                new BiConsumer<DetailFragment, Throwable>() {
                    @Override
                    public void accept(DetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
        // Hotels share the ViewSpotItem model but use a separate id, so their result reaches
        // setHotelData rather than setViewSpotData.
        restartableFirst(REQUEST_HOTEL_DATA,
                new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI()
                                .getHotelList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<DetailFragment, ViewSpotItem>() {
                    @Override
                    public void accept(DetailFragment view, ViewSpotItem viewSpotItem) throws Exception {
                        view.setHotelData(viewSpotItem);
                    }
                },
                new BiConsumer<DetailFragment, Throwable>() {
                    @Override
                    public void accept(DetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
        // Same shape as the hotel request, but served by getRestaurantList and delivered to
        // setRestaurantData.
        restartableFirst(REQUEST_RESTAURANT_DATA,
                new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI()
                                .getRestaurantList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<DetailFragment, ViewSpotItem>() {
                    @Override
                    public void accept(DetailFragment view, ViewSpotItem viewSpotItem) throws Exception {
                        view.setRestaurantData(viewSpotItem);
                    }
                },
                new BiConsumer<DetailFragment, Throwable>() {
                    @Override
                    public void accept(DetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
        // Products follow the same pattern, using getProductList and setProductData with the
        // shared page and cityCode.
        restartableFirst(REQUEST_PRODUCT_DATA,
                new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI()
                                .getProductList(page, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<DetailFragment, ViewSpotItem>() {
                    @Override
                    public void accept(DetailFragment view, ViewSpotItem viewSpotItem) throws Exception {
                        view.setProductData(viewSpotItem);
                    }
                },
                new BiConsumer<DetailFragment, Throwable>() {
                    @Override
                    public void accept(DetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
        // Search is the only request that reads type and search, and it ignores page. Its result
        // goes to setSearchResult.
        restartableFirst(REQUEST_SEARCH_DATA,
                new Factory<Observable<ViewSpotItem>>() {
                    @Override
                    public Observable<ViewSpotItem> create() {
                        return new ServiceAPI()
                                .getSearchResource(type, search, cityCode)
                                .map(new HttpResultFunc<ViewSpotItem>());
                    }
                },
                new BiConsumer<DetailFragment, ViewSpotItem>() {
                    @Override
                    public void accept(DetailFragment view, ViewSpotItem viewSpotItem) throws Exception {
                        view.setSearchResult(viewSpotItem);
                    }
                },
                new BiConsumer<DetailFragment, Throwable>() {
                    @Override
                    public void accept(DetailFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
    }
}
