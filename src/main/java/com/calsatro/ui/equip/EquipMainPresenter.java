/*
 * Loads the theme list for EquipMainActivity. getEquipThemeList starts the request that onCreate
 * registers under REQUEST_EQUIP_THEME_LIST, and the factory makes a new ServiceAPI call each time
 * it runs. The result goes to setEquipThemeListData, or to onRequestError on failure. The request
 * takes no parameters, so unlike EquipListPresenter this class keeps no request state of its own.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipThemeList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipMainPresenter extends RxPresenter<EquipMainActivity> {
    public static final int REQUEST_EQUIP_THEME_LIST = 100;

    public void getEquipThemeList() {
        // Relies on onCreate having already registered the request under this id.
        start(REQUEST_EQUIP_THEME_LIST);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(REQUEST_EQUIP_THEME_LIST,
                new Factory<Observable<EquipThemeList>>() {
                    @Override
                    public Observable<EquipThemeList> create() {
                        // The response is mapped through HttpResultFunc before it reaches the
                        // success handler.
                        return new ServiceAPI().getEquipThemeList()
                                .map(new HttpResultFunc<EquipThemeList>());
                    }
                },
                new BiConsumer<EquipMainActivity, EquipThemeList>() {
                    @Override
                    public void accept(EquipMainActivity view, EquipThemeList equipDetails) throws Exception {
                        Log.i("ZhaoMing", "getEquipThemeList success");
                        // The whole EquipThemeList is passed on, and the activity takes its list
                        // from it.
                        view.setEquipThemeListData(equipDetails);
                    }
                },
                new BiConsumer<EquipMainActivity, Throwable>() {
                    @Override
                    public void accept(EquipMainActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                        Log.i("ZhaoMing", "getEquipThemeList fail");
                    }
                });
    }
}
