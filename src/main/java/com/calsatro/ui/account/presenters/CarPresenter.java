/*
 * Loads the car models of one brand for CarActivity through a restartable request whose factory
 * reads the brand id stored by getCarList.
 */
package com.calsatro.ui.account.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Car;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.car.CarActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CarPresenter extends RxPresenter<CarActivity> {
    public static final int REQUEST_DATA = 25;

    /**
     * The factory reads this field when it runs rather than taking it as an argument, so it holds
     * whatever the latest getCarList call set.
     */
    private String brandId;


    public void getCarList(String brandId){
        // Must be assigned before start, because create() reads brandId when the request runs;
        // with the order reversed, the previous brand would be queried.
        this.brandId = brandId;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<Car>>>() {
            @Override
            public Observable<ArrayList<Car>> create() {
                return new ServiceAPI().getCar(brandId)
                        .map(new HttpResultFunc<ArrayList<Car>>());
            }
        }
        , (view, cars) -> {
            view.setCarData(cars);
        },
                (view, throwable) -> {
            view.onRequestError(throwable);
                });
    }


}
