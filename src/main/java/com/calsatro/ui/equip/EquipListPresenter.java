/*
 * Fetches one page of the equipment list for EquipListFragment. getEquipList stores page, type and
 * equipId, then starts the request registered in onCreate. The factory reads those fields when it
 * builds the call, so they must be set before start. The result goes to the fragment's
 * setEquipListData, or to onRequestError on failure.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.ClubOrderList;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipListPresenter extends RxPresenter<EquipListFragment> {
    public static final int REQUEST_EQUIP_LIST = 100;

    /**
     * Written by getEquipList and read only inside the factory below.
     */
    private int page;
    private int type;
    private String equipId;

    public void getEquipList(int page, int type, String equipId) {
        this.page = page;
        this.type = type;
        this.equipId = equipId;
        start(REQUEST_EQUIP_LIST);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered in onCreate so that start(REQUEST_EQUIP_LIST) can find it. The factory
        // creates a new ServiceAPI call each time it runs, using the field values current at that
        // moment.
        restartableFirst(REQUEST_EQUIP_LIST,
                new Factory<Observable<ClubOrderList>>() {
                    @Override
                    public Observable<ClubOrderList> create() {
                        return new ServiceAPI().getClubOrderList(page, type, equipId)
                                .map(new HttpResultFunc<ClubOrderList>());
                    }
                },
                new BiConsumer<EquipListFragment, ClubOrderList>() {
                    @Override
                    public void accept(EquipListFragment view, ClubOrderList equipDetails) throws Exception {
                        Log.i("ZhaoMing", "getClubOrderList success");
                        // Only the list inside the response is passed on to the fragment.
                        view.setEquipListData(equipDetails.getList());
                    }
                },
                new BiConsumer<EquipListFragment, Throwable>() {
                    @Override
                    public void accept(EquipListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                        Log.i("ZhaoMing", "getClubOrderList fail");
                    }
                });
    }
}
