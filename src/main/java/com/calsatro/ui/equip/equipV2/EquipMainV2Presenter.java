/*
 * Loads the equipment home-page data for EquipMainV2Activity. onCreate registers one restartable
 * request under id 30 that calls the service, maps the result through HttpResultFunc into
 * EquipMainData, and delivers it to the attached activity's setHomePageData or, on error, its
 * onRequestError. getEquipHomePage only starts that registered request, so it depends on onCreate
 * having run first.
 */
package com.calsatro.ui.equip.equipV2;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipMainData;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipMainV2Presenter extends RxPresenter<EquipMainV2Activity> {
    public static final int REQUEST_EQUIP_MAIN_DATA = 30;
    
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_EQUIP_MAIN_DATA, new Factory<Observable<EquipMainData>>() {
            @Override
            public Observable<EquipMainData> create() {
                return new ServiceAPI().getEquipHomePage()
                        .map(new HttpResultFunc<EquipMainData>());
            }
        }, new BiConsumer<EquipMainV2Activity, EquipMainData>() {
            @Override
            public void accept(EquipMainV2Activity equipMainV2Activity, EquipMainData data) throws Exception {
                equipMainV2Activity.setHomePageData(data);
            }
        }, new BiConsumer<EquipMainV2Activity, Throwable>() {
            @Override
            public void accept(EquipMainV2Activity equipMainV2Activity, Throwable throwable) throws Exception {
                equipMainV2Activity.onRequestError(throwable);
            }
        });
    }
    
    /**
     * Used for both the first load and pull-to-refresh.
     */
    public void getEquipHomePage() {
        start(REQUEST_EQUIP_MAIN_DATA);
    }
}
