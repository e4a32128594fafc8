/*
 * Lists and deletes traveler contacts for ContactsActivity. The list is a restartable request
 * registered in onCreate and started by getTravelerList, and only its items reach setData.
 * Deletion is a one-off request.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ContactList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.ContactsActivity;

import io.reactivex.Observable;

public class ContactPresenter extends RxPresenter<ContactsActivity> {
    public static final int REQUEST_DATA = 25;

    public void getTravelerList(){
        start(REQUEST_DATA);
    }

    /**
     * id is final so the success callback can hand it back to deleteOK, telling the view which
     * entry was removed without reading the response.
     */
    public void deleteTraveler(final String id){
        add(new ServiceAPI().deleteTraveler(id)
                .compose(deliverFirst())
               .subscribe(split((view, httpResult) -> {
                   view.deleteOK(id);
               },(view, throwable) -> {
                   view.onRequestError(throwable);
               })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<ContactList>>() {
            @Override
            public Observable<ContactList> create() {
                // HttpResultFunc's type is inferred as ContactList from the factory's return type.
                return new ServiceAPI().getTravelerList()
                        .map(new HttpResultFunc<>());
            }
        }
        ,(view, contactList) -> {
            view.setData(contactList.getList());
                }, (view, throwable) -> {
            view.onRequestError(throwable);
                });
    }
}
