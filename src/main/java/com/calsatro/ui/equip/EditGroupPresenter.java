/*
 * Sends a ClubOrder to the service and routes the result back to EditGroupActivity. HttpResultFunc
 * unwraps the reply to the new order's id. deliverFirst passes it to the attached view, and split
 * calls releaseOrderOK with the id or onRequestError with the failure. The subscription is handed
 * to add, so the presenter tracks it.
 */
package com.calsatro.ui.equip;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ClubOrder;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public class EditGroupPresenter extends RxPresenter<EditGroupActivity> {
    public void releaseClubOrder(ClubOrder clubOrder) {
        Disposable rxSubscription = new ServiceAPI().releaseClubOrder(clubOrder)
                .map(new HttpResultFunc<String>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<EditGroupActivity, String>() {
                    @Override
                    public void accept(EditGroupActivity view, String id) throws Exception {
                        view.releaseOrderOK(id);
                    }
                }, new BiConsumer<EditGroupActivity, Throwable>() {
                    @Override
                    public void accept(EditGroupActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }));
        add(rxSubscription);
    }
}
