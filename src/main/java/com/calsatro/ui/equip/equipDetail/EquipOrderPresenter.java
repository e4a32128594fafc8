/*
 * Drives the network calls for the equipment order screen: loading the user's address list,
 * loading stock for a chosen time limit, color and size, and placing the order. onCreate registers
 * the two loads as restartable requests under REQUEST_DATA and REQUEST_STOCK, and the public
 * methods only trigger them with start. The order call is subscribed directly instead. Results and
 * errors go back to EquipOrderActivity through setAddress, setStockNum, placeOrderOK and
 * onRequestError.
 */
package com.calsatro.ui.equip.equipDetail;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Address;
import com.calsatro.model.EquipStock;
import com.calsatro.model.OrderEquipInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipOrderPresenter extends RxPresenter<EquipOrderActivity> {

    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_STOCK = 26;

    /**
     * These hold the selection for the stock request. getEquipStock stores them, and they are read
     * only when the REQUEST_STOCK factory runs.
     */
    private String mTimeLimitId;
    private String mColorId;
    private String mSizeId;

    public void getMyAddressList() {
        start(REQUEST_DATA);
    }

    /**
     * The three ids must be stored before start, because the registered factory reads the fields
     * when it builds the request, not when it was registered.
     */
    public void getEquipStock(String timeLimitId, String colorId, String sizeId) {
        mTimeLimitId = timeLimitId;
        mColorId = colorId;
        mSizeId = sizeId;
        start(REQUEST_STOCK);
    }

    public void placeEquipOrder(OrderEquipInfo orderEquipInfo) {
        // This runs once per call rather than as a restartable request. add ties the subscription
        // to this presenter, and deliverFirst with split hands the returned id to placeOrderOK or
        // the failure to onRequestError.
        add(new ServiceAPI().placeEquipOrder(orderEquipInfo)
                .map(new HttpResultFunc<String>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<EquipOrderActivity, String>() {
                    @Override
                    public void accept(EquipOrderActivity view, String id) throws Exception {
                        view.placeOrderOK(id);
                    }
                }, new BiConsumer<EquipOrderActivity, Throwable>() {
                    @Override
                    public void accept(EquipOrderActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // This only registers the request; nothing is fetched until getMyAddressList calls start
        // with the same id.
        restartableFirst(REQUEST_DATA, new Factory<Observable<Address>>() {
            @Override
            public Observable<Address> create() {
                return new ServiceAPI().getMyAddressList()
                        .map(new HttpResultFunc<Address>());
            }
        }, new BiConsumer<EquipOrderActivity, Address>() {
            @Override
            public void accept(EquipOrderActivity view, Address address) throws Exception {
                // Only the list held inside the Address response reaches the view, not the wrapper
                // itself.
                view.setAddress(address.getList());
            }
        }, new BiConsumer<EquipOrderActivity, Throwable>() {
            @Override
            public void accept(EquipOrderActivity view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        });


        restartableFirst(REQUEST_STOCK, new Factory<Observable<EquipStock>>() {
            @Override
            public Observable<EquipStock> create() {
                return new ServiceAPI().getEquipStock(mTimeLimitId, mColorId, mSizeId)
                        .map(new HttpResultFunc<EquipStock>());
            }
        }, new BiConsumer<EquipOrderActivity, EquipStock>() {
            @Override
            public void accept(EquipOrderActivity equipOrderActivity, EquipStock equipStock) throws Exception {
                // Only the remaining count from the stock response is passed to the view.
                equipOrderActivity.setStockNum(equipStock.getSurplusNum());
            }
        }, new BiConsumer<EquipOrderActivity, Throwable>() {
            @Override
            public void accept(EquipOrderActivity equipOrderActivity, Throwable throwable) throws Exception {
                equipOrderActivity.onRequestError(throwable);
            }
        });
    }
}
