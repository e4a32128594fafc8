/*
 * Loads the trip lines of one theme, either as plain pages or as search results, for
 * HotThemeListFragment. The two public methods store the request parameters in fields and then
 * start a restartable. The factories registered in onCreate read those fields when the request
 * runs, so the fields must be set before start. Both requests send success to setData and failure
 * to onRequestError of the attached fragment.
 */
package com.calsatro.ui.homepage.hotTheme;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HotThemeLine;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class HotThemeListPresenter extends RxPresenter<HotThemeListFragment> {
    /**
     * These ids must match the ones registered in onCreate, or start has nothing to run.
     */
    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_SEARCH = 26;
    private int page;
    private String hotThemeId;
    /**
     * A query stays stored after a search, but the plain data request never reads it.
     */
    private String search;

    public void getData(int page, String hotThemeId) {
        this.page = page;
        this.hotThemeId = hotThemeId;
        // The id is registered with restartableFirst, so the first result is delivered to the
        // fragment once a view is attached.
        start(REQUEST_DATA);
    }

    public void searchLine(int page, String hotThemeId, String search) {
        this.page = page;
        this.hotThemeId = hotThemeId;
        this.search = search;
        start(REQUEST_SEARCH);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<HotThemeLine>>() {
                    @Override
                    public Observable<HotThemeLine> create() {
                        return new ServiceAPI().getHotThemeLine(page, hotThemeId).map(new HttpResultFunc<HotThemeLine>());
                    }
                }, new BiConsumer<HotThemeListFragment, HotThemeLine>() {
                    @Override
                    public void accept(HotThemeListFragment view, HotThemeLine hotThemeLine) throws Exception {
                        view.setData(hotThemeLine);
                    }
                }
                , new BiConsumer<HotThemeListFragment, Throwable>() {
                    @Override
                    public void accept(HotThemeListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

        restartableFirst(REQUEST_SEARCH, new Factory<Observable<HotThemeLine>>() {
                    @Override
                    public Observable<HotThemeLine> create() {
                        // Uses the same page and theme fields as the data request, plus the stored
                        // query.
                        return new ServiceAPI().searchHotThemeLine(page, hotThemeId, search).map(new HttpResultFunc<HotThemeLine>());
                    }
                }, new BiConsumer<HotThemeListFragment, HotThemeLine>() {
                    @Override
                    public void accept(HotThemeListFragment view, HotThemeLine hotThemeLine) throws Exception {
                        view.setData(hotThemeLine);
                    }
                }
                , new BiConsumer<HotThemeListFragment, Throwable>() {
                    @Override
                    public void accept(HotThemeListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
