/*
 * Loads the account screen's data for an AccountFragment. The user's travel lines come from a
 * restartable request that onCreate registers and getMyTravelLineList starts by id. The profile,
 * the unpaid-order count and the signature update are one-off requests added to the presenter's
 * subscriptions. Each one-off request is composed with deliverFirst, so only its first result or
 * error reaches the attached view, and every error goes to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.orhanobut.hawk.Hawk;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.model.MyInfo;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AccountFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AccountPresenter extends RxPresenter<AccountFragment> {
    /**
     * Restartable id; getMyTravelLineList depends on onCreate having registered a factory under
     * this same number.
     */
    public static final int REQUEST_LINE_DATA = 25;

    public void getMyTravelLineList() {
        start(REQUEST_LINE_DATA);
    }

    public void getUserInfo() {
        add(new ServiceAPI().getMyInfo()
                .map(new HttpResultFunc<MyInfo>())
                .compose(deliverFirst())
                .subscribe(split((view, myInfo) -> {
                    // Persists the user id through Hawk under "user_id" before the profile is
                    // handed to the view.
                    Hawk.put("user_id", myInfo.getId());
                    view.setMyInfo(myInfo);
                }, (view, throwable) -> view.onRequestError(throwable))));
    }

    public void getWaitPayOrderCount() {
        add(new ServiceAPI().getWaitPayOrderCount()
                .map(new HttpResultFunc<Parameter>())
                .compose(deliverFirst())
                .subscribe(split((view, parameter) -> view.setWaitPayCount(parameter.getWaitPayOrderCount()), (view, throwable) -> view.onRequestError(throwable))));
    }

    /**
     * Sends the new signature without mapping the response; success does nothing on the view, so
     * only failures are reported.
     */
    public void updateSignText(String signText) {
        add(new ServiceAPI().updateSignText(signText)
                .compose(deliverFirst())
                .subscribe(split((view, myInfo) -> {

                }, (view, throwable) -> view.onRequestError(throwable))));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registers the travel-line request; each start(REQUEST_LINE_DATA) calls create() for a
        // fresh ServiceAPI observable, and its first list goes to setLineData.
        restartableFirst(REQUEST_LINE_DATA, new Factory<Observable<ArrayList<LineEntity.ListEntity>>>() {
                    @Override
                    public Observable<ArrayList<LineEntity.ListEntity>> create() {
                        return new ServiceAPI().getMyTravelLine()
                                .map(new HttpResultFunc<ArrayList<LineEntity.ListEntity>>());
                    }
                }
                , (view, lineEntity) -> view.setLineData(lineEntity)
                , (view, throwable) -> view.onRequestError(throwable));
    }
}
