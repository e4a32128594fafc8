/*
 * Loads either the historical or the recent travel lines of a city and gives the list inside the
 * returned LineEntity to LineListFragment.setData. Both public methods store cityCode in one
 * shared field and then start their own request id. The two factories registered in onCreate read
 * that field only when their request is created. Any error goes to the fragment's onRequestError.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class LineListPresenter extends RxPresenter<LineListFragment> {
    /**
     * Shared by both requests; each call overwrites it, so a request created later reads the
     * latest code.
     */
    private String cityCode;
    /**
     * The two ids must differ from each other so each start call runs its own factory.
     */
    public static final int REQUEST_RECENT_DATA = 25;
    public static final int REQUEST_HISTORY_LIST = 26;

    public void getHistoryLineList(String cityCode) {
        this.cityCode = cityCode;
        start(REQUEST_HISTORY_LIST);
    }

    public void getRecentLineList(String cityCode) {
        this.cityCode = cityCode;
        start(REQUEST_RECENT_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // History request: getCityHistoryLine with the stored code, and only the inner list
        // reaches the view.
        restartableFirst(REQUEST_HISTORY_LIST, new Factory<Observable<LineEntity>>() {
                    @Override
                    public Observable<LineEntity> create() {
                        return new ServiceAPI().getCityHistoryLine(cityCode).map(new HttpResultFunc<LineEntity>());
                    }
                },
                new BiConsumer<LineListFragment, LineEntity>() {
                    @Override
                    public void accept(LineListFragment view, LineEntity list) throws Exception {
                        view.setData(list.getList());
                    }
                }, new BiConsumer<LineListFragment, Throwable>() {
                    @Override
                    public void accept(LineListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // Recent request: getCityRecentLine with the same field, delivered the same way.
        restartableFirst(REQUEST_RECENT_DATA, new Factory<Observable<LineEntity>>() {
                    @Override
                    public Observable<LineEntity> create() {
                        return new ServiceAPI().getCityRecentLine(cityCode).map(new HttpResultFunc<LineEntity>());
                    }
                },
                new BiConsumer<LineListFragment, LineEntity>() {
                    @Override
                    public void accept(LineListFragment view, LineEntity list) throws Exception {
                        view.setData(list.getList());
                    }
                }, new BiConsumer<LineListFragment, Throwable>() {
                    @Override
                    public void accept(LineListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
