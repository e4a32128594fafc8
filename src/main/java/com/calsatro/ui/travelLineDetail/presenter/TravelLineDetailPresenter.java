/*
 * Runs three independent one-shot requests for TravelLineDetailActivity: loading a line's detail,
 * copying a line, and fetching its leader's phone number. Each one builds a new ServiceAPI call,
 * is tracked with add, and uses deliverFirst and split to pass its first result or error to the
 * activity. All three failures land in the same onRequestError, so the callback alone does not
 * tell the activity which request failed. The presenter keeps no state of its own; each call
 * carries its own id.
 */
package com.calsatro.ui.travelLineDetail.presenter;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.LineDetail;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;

import io.reactivex.functions.BiConsumer;

public class TravelLineDetailPresenter extends RxPresenter<TravelLineDetailActivity> {

    /**
     * HttpResultFunc unwraps the payload to LineDetail before delivery, and the whole object goes
     * to setDetailData.
     */
    public void getTravelLineDetail(String id) {
        add(new ServiceAPI()
                .getTravelLineDetail(id)
                .map(new HttpResultFunc<LineDetail>())
                .compose(this.<LineDetail>deliverFirst())
                .subscribe(split(new BiConsumer<TravelLineDetailActivity, LineDetail>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, LineDetail lineDetail) throws Exception {
                        travelLineDetailActivity.setDetailData(lineDetail);
                    }
                }, new BiConsumer<TravelLineDetailActivity, Throwable>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, Throwable throwable) throws Exception {
                        travelLineDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Only success matters here. The HttpResult is ignored despite its parameter name, and
     * copyTravelLineOK takes no data.
     */
    public void copyTravelLine(String id) {
        add(new ServiceAPI()
                .copyTravelLine(id)
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<TravelLineDetailActivity, HttpResult>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, HttpResult lineDetail) throws Exception {
                        travelLineDetailActivity.copyTravelLineOK();
                    }
                }, new BiConsumer<TravelLineDetailActivity, Throwable>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, Throwable throwable) throws Exception {
                        travelLineDetailActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * The mapped payload is a String that is passed to call exactly as delivered.
     */
    public void getLeaderPhone(String id) {
        add(new ServiceAPI()
                .getLeaderPhone(id)
                .map(new HttpResultFunc<String>())
                .compose(this.<String>deliverFirst())
                .subscribe(split(new BiConsumer<TravelLineDetailActivity, String>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, String phone) throws Exception {
                        travelLineDetailActivity.call(phone);
                    }
                }, new BiConsumer<TravelLineDetailActivity, Throwable>() {
                    @Override
                    public void accept(TravelLineDetailActivity travelLineDetailActivity, Throwable throwable) throws Exception {
                        travelLineDetailActivity.onRequestError(throwable);
                    }
                })));
    }

}
