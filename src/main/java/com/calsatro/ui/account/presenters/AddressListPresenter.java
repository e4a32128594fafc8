/*
 * Drives the address list screen. The list itself comes from a restartable request registered in
 * onCreate and started by getMyAddressList. Deleting an address and marking one as default are
 * one-off requests whose first result or error is delivered to the attached view.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Address;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.address.AddressListFragment;

import io.reactivex.Observable;

public class AddressListPresenter extends RxPresenter<AddressListFragment> {
    public static final int REQUEST_DATA = 25;

    public void getMyAddressList(){
        start(REQUEST_DATA);
    }

    public void deleteMyAddress(String id){
        add( new ServiceAPI().deleteMyAddress(id)
                .compose(deliverFirst())
                .subscribe(split((view, httpResult) -> {
                    view.deleteOK();
                },(view, throwable) -> {
                    view.onRequestError(throwable);
                })));
    }

    /**
     * Success is reported through the view's deleteOK, the same callback that deletion uses, so
     * the view handles both changes alike.
     */
    public void updateMyAddressIsDefault(String id){
        add(new ServiceAPI().updateMyAddressIsDefault(id)
        .compose(deliverFirst())
                .subscribe(split((view, httpResult) -> {
                    view.deleteOK();
                }, (view, throwable) -> {
                    view.onRequestError(throwable);
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Factory for REQUEST_DATA. HttpResultFunc's type is inferred as Address from the return
        // type, and only the address's list reaches setData.
        restartableFirst(REQUEST_DATA, new Factory<Observable<Address>>() {
            @Override
            public Observable<Address> create() {
                return new ServiceAPI().getMyAddressList()
                        .map(new HttpResultFunc<>());
            }
        }
        ,(view, address) -> {
            view.setData(address.getList());
        },
                (view, throwable) -> {
            view.onRequestError(throwable);
        });
    }
}
