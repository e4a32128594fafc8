/*
 * Fetches the car brand list for BrandActivity through a restartable request. onCreate registers
 * the factory under REQUEST_DATA and getBrandList starts it. The first CarBrand result goes to
 * setBrandData and errors go to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.CarBrand;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.car.BrandActivity;

import io.reactivex.Observable;

public class BrandPresenter extends RxPresenter<BrandActivity> {
    public static final int REQUEST_DATA = 25;


    public void getBrandList(){
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // create() builds a new ServiceAPI call each time the request is started, so a repeated
        // getBrandList fetches the list again.
        restartableFirst(REQUEST_DATA, new Factory<Observable<CarBrand>>() {
            @Override
            public Observable<CarBrand> create() {
                return new ServiceAPI().getCarBrand()
                        .map(new HttpResultFunc<CarBrand>());
            }
        }
        ,(view, carBrand) ->{
            view.setBrandData(carBrand);
        },(view, throwable) -> {
            view.onRequestError(throwable);
                });
    }


}
