/*
 * Creates or updates a traveler contact for ContactAddActivity, reporting success through addOK or
 * updateOK and failures through onRequestError.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Contacts;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.ContactAddActivity;

public class AddContactPresenter extends RxPresenter<ContactAddActivity> {

    /**
     * The add response goes through HttpResultFunc to a String, which is passed to addOK so the
     * view receives the id.
     */
    public void addTraveler(Contacts contacts){
        add(new ServiceAPI().addTraveler(contacts)
                .map(new HttpResultFunc<String>())
                .compose(deliverFirst()).
                subscribe(split((view, id) -> {
                    view.addOK(id);
                },(view, throwable) -> {
                    view.onRequestError(throwable);
                })));
    }

    /**
     * Unlike addTraveler, this ignores the response body, and updateOK takes no value.
     */
    public void updateTraveler(Contacts contacts){
        add(new ServiceAPI().updateTraveler(contacts)
                .compose(deliverFirst())
                .subscribe(split((view, httpResult) -> {
                    view.updateOK();
                },(view, throwable) -> {
                    view.onRequestError(throwable);
                })));
    }
}
