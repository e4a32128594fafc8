/*
 * Loads the detail of one day of a travel line for DayFragment. HttpResultFunc maps the response
 * into a LineDayDetail, and deliverFirst with split hands the first result or error to the
 * fragment.
 */
package com.calsatro.ui.travelLineDetail.presenter;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineDayDetail;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelLineDetail.DayFragment;

import io.reactivex.functions.BiConsumer;

public class TravelLineDayPresenter extends RxPresenter<DayFragment> {

    /**
     * id and day go to the service unchanged. A failure inside the mapping step reaches
     * onRequestError in the same way as a network failure.
     */
    public void getTravelLineDay(String id, int day) {
        add(new ServiceAPI()
                .getTravelLineDayDetail(id, day)
                .map(new HttpResultFunc<LineDayDetail>())
                .compose(this.<LineDayDetail>deliverFirst())
                .subscribe(split(new BiConsumer<DayFragment, LineDayDetail>() {
                    @Override
                    public void accept(DayFragment dayFragment, LineDayDetail lineDayDetail) throws Exception {
                        dayFragment.setDetail(lineDayDetail);
                    }
                }, new BiConsumer<DayFragment, Throwable>() {
                    @Override
                    public void accept(DayFragment dayFragment, Throwable throwable) throws Exception {
                        dayFragment.onRequestError(throwable);
                    }
                })));
    }

}
