/*
 * Loads the day-by-day design of one travel line for TravelDesignMainActivity. HttpResultFunc
 * unwraps the ServiceAPI response into a LineDesignInfo. deliverFirst() delivers it once the view
 * is attached, and split() sends it to setLineDesignInfo or sends the error to onRequestError.
 */
package com.calsatro.ui.travelDesign.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelDesign.TravelDesignMainActivity;

import io.reactivex.functions.BiConsumer;

public class TravelDesignMainPresenter extends RxPresenter<TravelDesignMainActivity> {
    /**
     * lineId goes to the service unchanged, and each call starts a new request registered with
     * add().
     */
    public void getPreTravelLineDayDetail(String lineId) {
        add(new ServiceAPI().getPreTravelLineDayDetail(lineId).map(new HttpResultFunc<LineDesignInfo>()).compose(deliverFirst()).subscribe(split(new BiConsumer<TravelDesignMainActivity, LineDesignInfo>() {
            @Override
            public void accept(TravelDesignMainActivity view, LineDesignInfo lineDesignInfo) throws Exception {
                view.setLineDesignInfo(lineDesignInfo);
            }
        }, new BiConsumer<TravelDesignMainActivity, Throwable>() {
            @Override
            public void accept(TravelDesignMainActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        })));
    }
}
