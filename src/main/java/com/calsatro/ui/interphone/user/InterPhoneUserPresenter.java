/*
 * Loads the current user's friend list for InterPhoneUserListFragment. onCreate registers
 * restartable REQUEST_DATA, whose factory builds a getMyFriendList request mapped through
 * HttpResultFunc into the list. getInterPhoneUser starts it; the list then goes to the view's
 * setData, and any error goes to its onRequestError.
 */
package com.calsatro.ui.interphone.user;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Friend;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class InterPhoneUserPresenter extends RxPresenter<InterPhoneUserListFragment> {
    /**
     * The same id ties the restartableFirst registration in onCreate to the start call in
     * getInterPhoneUser, so both must use this value.
     */
    public static final int REQUEST_DATA = 25;

    public void getInterPhoneUser() {
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<ArrayList<Friend>>>() {
                    @Override
                    public Observable<ArrayList<Friend>> create() {
                        // The factory builds a new ServiceAPI request each time it is invoked
                        // rather than reusing one observable.
                        return new ServiceAPI()
                                .getMyFriendList()
                                .map(new HttpResultFunc<ArrayList<Friend>>());
                    }
                },
                new BiConsumer<InterPhoneUserListFragment, ArrayList<Friend>>() {
                    @Override
                    public void accept(InterPhoneUserListFragment view,
                                       ArrayList<Friend> interPhoneUsers) throws Exception {
                        view.setData(interPhoneUsers);
                    }
                },
                new BiConsumer<InterPhoneUserListFragment, Throwable>() {
                    @Override
                    public void accept(InterPhoneUserListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
