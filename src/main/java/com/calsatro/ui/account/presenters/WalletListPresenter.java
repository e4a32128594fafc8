/*
 * Loads pages of balance and point lists for WalletListFragment through restartable requests.
 * onCreate registers four requests under ids 25 to 28. Each public method stores the page number
 * in a shared field, then starts one request by id. Each factory reads that field when it builds
 * its request, so the page must be set before start, as each method does. Every request unwraps
 * its response into a Point and hands the list to setData, or the error to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Point;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.wallet.WalletListFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class WalletListPresenter extends RxPresenter<WalletListFragment> {
    /**
     * Shared by all four factories and read only when a factory's create runs. It holds the page
     * from the most recent call.
     */
    private int page;
    /**
     * Ids passed to start; each must match an id registered in onCreate.
     */
    public static final int REQUEST_BALANCE_DATA = 25;
    public static final int REQUEST_POINT_DATA = 26;
    public static final int REQUEST_BALANCE_RECORD_DATA = 27;
    public static final int REQUEST_POINT_RECORD_DATA = 28;

    /**
     * Sets the page before start so the factory under REQUEST_BALANCE_DATA builds its request with
     * it.
     */
    public void getBalanceList(int page) {
        this.page = page;
        start(REQUEST_BALANCE_DATA);
    }

    /**
     * Same as getBalanceList, except the started factory passes 2 instead of 1 as the first
     * argument.
     */
    public void getBalanceRecordList(int page) {
        this.page = page;
        start(REQUEST_BALANCE_RECORD_DATA);
    }

    public void getPointList(int page) {
        this.page = page;
        start(REQUEST_POINT_DATA);
    }

    public void getPointRecordList(int page) {
        this.page = page;
        start(REQUEST_POINT_RECORD_DATA);
    }

    /**
     * Requests are registered here, after super.onCreate, so that start can find them by id.
     * restartableFirst delivers only the first result of each run.
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The leading 1 is the only difference between this factory and the one under
        // REQUEST_BALANCE_RECORD_DATA, which passes 2. Both map through HttpResultFunc to a Point.
        restartableFirst(REQUEST_BALANCE_DATA, new Factory<Observable<Point>>() {
            @Override
            public Observable<Point> create() {
                return new ServiceAPI().getBalanceRecordList(1, page).map(new HttpResultFunc<Point>());
            }
        }, new BiConsumer<WalletListFragment, Point>() {
            @Override
            public void accept(WalletListFragment view, Point data) {
                // Only the Point's getList result is passed to the fragment.
                view.setData(data.getList());
            }
        }, new BiConsumer<WalletListFragment, Throwable>() {
            @Override
            public void accept(WalletListFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_BALANCE_RECORD_DATA, new Factory<Observable<Point>>() {
                    @Override
                    public Observable<Point> create() {
                        return new ServiceAPI().getBalanceRecordList(2, page).map(new HttpResultFunc<Point>());
                    }
                }, new BiConsumer<WalletListFragment, Point>() {
                    @Override
                    public void accept(WalletListFragment view, Point data) {
                        view.setData(data.getList());
                    }
                }, new BiConsumer<WalletListFragment, Throwable>() {
                    @Override
                    public void accept(WalletListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        // The point requests mirror the balance ones: getPointRecordList is called with 1 here and
        // with 2 under REQUEST_POINT_RECORD_DATA.
        restartableFirst(REQUEST_POINT_DATA, new Factory<Observable<Point>>() {
            @Override
            public Observable<Point> create() {
                return new ServiceAPI().getPointRecordList(1, page).map(new HttpResultFunc<Point>());
            }
        }, new BiConsumer<WalletListFragment, Point>() {
            @Override
            public void accept(WalletListFragment view, Point data) {
                view.setData(data.getList());
            }
        }, new BiConsumer<WalletListFragment, Throwable>() {
            @Override
            public void accept(WalletListFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_POINT_RECORD_DATA, new Factory<Observable<Point>>() {
                    @Override
                    public Observable<Point> create() {
                        return new ServiceAPI().getPointRecordList(2, page).map(new HttpResultFunc<Point>());
                    }
                }, new BiConsumer<WalletListFragment, Point>() {
                    @Override
                    public void accept(WalletListFragment view, Point data) {
                        view.setData(data.getList());
                    }
                }, new BiConsumer<WalletListFragment, Throwable>() {
                    @Override
                    public void accept(WalletListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
