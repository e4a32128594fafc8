/*
 * Loads pages of the user's own DIY travel lines for DiyMainFragment through one restartable.
 * getMyDiyList records the page and starts REQUEST_DATA, and the factory registered in onCreate
 * passes that page to getMyDiyTravelLine. The response is mapped to LineEntity, and its list goes
 * to setData; errors go to onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.DiyMainFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class DiyMainPresenter extends RxPresenter<DiyMainFragment> {
    public static final int REQUEST_DATA = 25;
    private int page;

    public void getMyDiyList(int page) {
        // Set before start because the factory reads page only when it creates the request. For
        // example, getMyDiyList(3) makes that request ask for page 3.
        this.page = page;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered in onCreate so the id is known before getMyDiyList starts it. Only the first
        // result of each run is delivered.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<LineEntity>>() {
                    @Override
                    public Observable<LineEntity> create() {
                        return new ServiceAPI()
                                .getMyDiyTravelLine(page)
                                .map(new HttpResultFunc<LineEntity>());
                    }
                },
                new BiConsumer<DiyMainFragment, LineEntity>() {
                    @Override
                    public void accept(DiyMainFragment view, LineEntity result) throws Exception {
                        view.setData(result.getList());
                    }
                },
                new BiConsumer<DiyMainFragment, Throwable>() {
                    @Override
                    public void accept(DiyMainFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });

    }


}
