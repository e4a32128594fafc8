/*
 * Sends a search request and passes its first result or error to the SearchActivity attached to
 * this presenter.
 */
package com.calsatro.ui.search;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.SearchResult;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.functions.BiConsumer;

public class SearchPresenter extends RxPresenter<SearchActivity> {


    public void search(String cityCode,String search) {
        // add ties the subscription to the presenter so it is disposed along with it.
        // HttpResultFunc maps the response into a SearchResult, and deliverFirst hands only the
        // first emission on, once a view is attached. split then sends a value to setSearchResult
        // and an error to onRequestError, each called with the current view.
        add(new ServiceAPI().searchResource(cityCode,search)
                .map(new HttpResultFunc<SearchResult>())
                .compose(this.<SearchResult>deliverFirst())
                .subscribe(this.<SearchActivity,SearchResult>split(new BiConsumer<SearchActivity, SearchResult>() {
                    @Override
                    public void accept(SearchActivity view, SearchResult searchResult) throws Exception {
                        view.setSearchResult(searchResult);
                    }
                }, new BiConsumer<SearchActivity, Throwable>() {
                    @Override
                    public void accept(SearchActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                })));
    }

}
