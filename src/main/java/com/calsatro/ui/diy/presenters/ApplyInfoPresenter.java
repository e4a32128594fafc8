/*
 * Fetches the application details for one id and hands them to ApplyInfoActivity once it is
 * attached; failures go to onRequestError instead.
 */
package com.calsatro.ui.diy.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ApplyInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.apply.ApplyInfoActivity;

import io.reactivex.functions.BiConsumer;

public class ApplyInfoPresenter extends RxPresenter<ApplyInfoActivity> {
    public void getApplyInfo(String id) {
        // The map step turns the service response into its ApplyInfo payload before deliverFirst,
        // so setData receives the model rather than the wrapper. An exception thrown while mapping
        // takes the same onRequestError path as a network failure.
        add(new ServiceAPI().getApplyInfo(id)
                .map(new HttpResultFunc<ApplyInfo>())
                .compose(deliverFirst())
                .subscribe(split(
                        new BiConsumer<ApplyInfoActivity, ApplyInfo>() {
                            @Override
                            public void accept(ApplyInfoActivity view, ApplyInfo applyInfo) throws Exception {
                                view.setData(applyInfo);
                            }
                        },
                        new BiConsumer<ApplyInfoActivity, Throwable>() {
                            @Override
                            public void accept(ApplyInfoActivity view, Throwable throwable) throws Exception {
                                view.onRequestError(throwable);
                            }
                        }
                )));

    }
}
