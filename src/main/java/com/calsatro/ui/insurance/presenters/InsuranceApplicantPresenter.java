/*
 * Drives the insurance applicant screen's network calls: it loads the traveler list, submits a
 * join order and updates a traveler, handing each result or failure to the
 * InsuranceApplicantActivity view. The traveler list is a restartable registered in onCreate under
 * REQUEST_DATA and run by getTravelerList. The order and update calls are one-off subscriptions
 * created per call and kept with add. Every failure path goes to the view's onRequestError.
 */
package com.calsatro.ui.insurance.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ContactList;
import com.calsatro.model.Contacts;
import com.calsatro.model.HttpResult;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.insurance.InsuranceApplicantActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class InsuranceApplicantPresenter extends RxPresenter<InsuranceApplicantActivity> {
    public static final int REQUEST_DATA = 25;

    /**
     * Runs the request registered under REQUEST_DATA in onCreate, so onCreate must already have
     * registered it; the list arrives through setApplicant.
     */
    public void getTravelerList() {
        start(REQUEST_DATA);
    }

    /**
     * Posts the order and unwraps the response with HttpResultFunc into a Parameter, then passes
     * only its order id to applyOK; deliverFirst hands the first result over together with the
     * current view.
     */
    public void createJoinOrder(JoinOrder entity) {
        add(new ServiceAPI().createJoinOrder(entity)
                .map(new HttpResultFunc<>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<InsuranceApplicantActivity, Parameter>() {
                    @Override
                    public void accept(InsuranceApplicantActivity insuranceActivity, Parameter parameter)
                            throws Exception {
                        insuranceActivity.applyOK(parameter.getOrderId());
                    }
                }, new BiConsumer<InsuranceApplicantActivity, Throwable>() {
                    @Override
                    public void accept(InsuranceApplicantActivity insuranceActivity, Throwable throwable)
                            throws Exception {
                        insuranceActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Unlike createJoinOrder, the response is not passed through HttpResultFunc, so the success
     * callback gets the raw HttpResult and does nothing with it; only failures reach the view.
     */
    public void updateTraveler(Contacts entity) {
        add(new ServiceAPI().updateTraveler(entity)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<InsuranceApplicantActivity, HttpResult>() {
                    @Override
                    public void accept(InsuranceApplicantActivity insuranceApplicantActivity, HttpResult httpResult) throws Exception {

                    }
                }, new BiConsumer<InsuranceApplicantActivity, Throwable>() {
                    @Override
                    public void accept(InsuranceApplicantActivity insuranceApplicantActivity, Throwable throwable) throws Exception {
                        insuranceApplicantActivity.onRequestError(throwable);
                    }
                })));
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory builds a new ServiceAPI call each time the restartable starts, so each
        // getTravelerList issues a fresh request instead of reusing an earlier stream.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ContactList>>() {
            @Override
            public Observable<ContactList> create() {
                return new ServiceAPI().getTravelerList()
                        .map(new HttpResultFunc<>());
            }
        }, new BiConsumer<InsuranceApplicantActivity, ContactList>() {
            @Override
            public void accept(InsuranceApplicantActivity insuranceApplicantFragment, ContactList list)
                    throws Exception {
                insuranceApplicantFragment.setApplicant(list.getList());
            }
        }, new BiConsumer<InsuranceApplicantActivity, Throwable>() {
            @Override
            public void accept(InsuranceApplicantActivity insuranceApplicantFragment, Throwable throwable)
                    throws Exception {
                insuranceApplicantFragment.onRequestError(throwable);
            }
        });
    }

}
