/*
 * Drives the application screen, reporting everything to ApplyActivity. It loads the traveler list
 * through a restartable, loads the details of a travel line, and creates a join order. The
 * traveler list is the only restartable one: it is registered in onCreate under REQUEST_DATA and
 * run by getTravelerList. The other two are one-off requests tied to the presenter with add. A
 * successful order creation forwards only the order id to applyOK, and every failure goes to
 * onRequestError.
 */
package com.calsatro.ui.diy.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ContactList;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.JoinTravelLineInfo;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.diy.apply.ApplyActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class ApplyPresenter extends RxPresenter<ApplyActivity> {
    /**
     * Restartable id used only by the traveler-list request; it needs to be unique only within
     * this presenter.
     */
    public static final int REQUEST_DATA = 25;


    public void getTravelerList() {

        // The traveler request takes no arguments, so no fields are stored before starting it. It
        // relies on onCreate having registered the id first.
        start(REQUEST_DATA);
    }

    public void getJoinTravelLineInfo(String travelLineId) {
        // The response is mapped to its JoinTravelLineInfo payload before delivery, so setData
        // receives the model itself. Each call sends its own request.
        add(new ServiceAPI().getJoinTravelLineInfo(travelLineId)
                .map(new HttpResultFunc<JoinTravelLineInfo>())
                .compose(deliverFirst()).subscribe(
                        split(
                                new BiConsumer<ApplyActivity, JoinTravelLineInfo>() {
                                    @Override
                                    public void accept(ApplyActivity view, JoinTravelLineInfo JoinTravelLineInfo) throws Exception {
                                        view.setData(JoinTravelLineInfo);
                                    }
                                },
                                new BiConsumer<ApplyActivity, Throwable>() {
                                    @Override
                                    public void accept(ApplyActivity view, Throwable throwable) throws Exception {
                                        view.onRequestError(throwable);
                                    }
                                }
                        )
                ));
    }

    public void createJoinOrder(JoinOrder joinOrder) {
        // The response is mapped to a Parameter, from which only getOrderId reaches the view.
        // Repeated calls send separate create requests, and each one delivers its own result.
        add(new ServiceAPI().createJoinOrder(joinOrder)
                .map(new HttpResultFunc<Parameter>())
                .compose(deliverFirst()).subscribe(
                        split(
                                new BiConsumer<ApplyActivity, Parameter>() {
                                    @Override
                                    public void accept(ApplyActivity view, Parameter parameter) throws Exception {
                                        view.applyOK(parameter.getOrderId());
                                    }
                                },
                                new BiConsumer<ApplyActivity, Throwable>() {
                                    @Override
                                    public void accept(ApplyActivity view, Throwable throwable) throws Exception {
                                        view.onRequestError(throwable);
                                    }
                                }
                        )
                ));

    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered in onCreate so that getTravelerList can start it by id. Only the first
        // emission of each run is delivered.
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ContactList>>() {
                    @Override
                    public Observable<ContactList> create() {
                        return new ServiceAPI()
                                .getTravelerList()
                                .map(new HttpResultFunc<ContactList>());
                    }
                },
                new BiConsumer<ApplyActivity, ContactList>() {
                    @Override
                    public void accept(ApplyActivity view, ContactList contactList) throws Exception {
                        // Only the list inside ContactList is passed to setApplicant.
                        view.setApplicant(contactList.getList());
                    }
                },
                new BiConsumer<ApplyActivity, Throwable>() {
                    @Override
                    public void accept(ApplyActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }
        );
    }


}
