/*
 * Sends a new or edited car entry to the server for AddCarActivity and reports the outcome, with
 * errors going to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.MyCar;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.car.AddCarActivity;

public class AddCarPresenter extends RxPresenter<AddCarActivity> {
    /**
     * The response is mapped through HttpResultFunc to a String, which is handed to addOK as the
     * id.
     */
    public void addMyCar(MyCar.ListEntity listEntity){
        add(new ServiceAPI().addMyCar(listEntity).map(new HttpResultFunc<String>())
        .compose(deliverFirst())
                .subscribe(split((view, id)->{
            view.addOK(id);
        },(view, throwable) -> {
            view.onRequestError(throwable);
                })));
    }

    /**
     * The update response is not mapped; only success or failure matters, and success is signalled
     * by updateOK.
     */
    public void updateMyCar(MyCar.ListEntity listEntity){
        add(new ServiceAPI().updateMyCar(listEntity)
        .compose(deliverFirst())
                .subscribe(split((view, myInfo) -> {
            view.updateOK();
                },(view, throwable) -> {
            view.onRequestError(throwable);
                })));
    }


}
