/*
 * Loads the province list for the city picker. onCreate registers a restartable under REQUEST_DATA
 * with a request factory and result and error callbacks, and getProvinceList starts it.
 * getProvinceList therefore only works once the presenter has been created.
 */
package com.calsatro.ui.common.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Province;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.common.SelectCityActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

public class SelectCityPresenter extends RxPresenter<SelectCityActivity>{

    /**
     * Id that ties start in getProvinceList to the restartable registered in onCreate; both must
     * use the same value.
     */
    public static final int REQUEST_DATA = 25;

    public void getProvinceList() {
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst runs the factory anew on each start and delivers only the first result
        // to the view; a request still running when state is saved is started again after restore.
        restartableFirst(REQUEST_DATA, new Factory<Observable<ArrayList<Province>>>() {
            @Override
            public Observable<ArrayList<Province>> create() {
                // HttpResultFunc unwraps the province list from the HttpResult reply; failures go
                // to onRequestError.
                return new ServiceAPI().getProvinceList().map(new HttpResultFunc<ArrayList<Province>>());
            }
        }, new BiConsumer<SelectCityActivity, ArrayList<Province>>() {
            @Override
            public void accept(SelectCityActivity view, ArrayList<Province> provinces) throws Exception {
                view.setProvinceData(provinces);
            }
        }, new BiConsumer<SelectCityActivity, Throwable>() {
            @Override
            public void accept(SelectCityActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });
    }
}
