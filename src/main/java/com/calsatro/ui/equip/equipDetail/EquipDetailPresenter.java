/*
 * Fetches equipment detail data in three variants, plus a share link, for EquipDetailActivity
 * through restartable requests. onCreate registers one restartableFirst for each request id. Each
 * public getter stores its id in a field and calls start, and the matching factory then reads that
 * field to build a ServiceAPI call. Results go to the attached view's setEquipDetailData or
 * setShareUrl, and every failure goes to onRequestError.
 */
package com.calsatro.ui.equip.equipDetail;

import android.os.Bundle;
import android.util.Log;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.EquipDetail;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class EquipDetailPresenter extends RxPresenter<EquipDetailActivity> {

    /**
     * Keys for the restartables; start only works with an id that onCreate has registered.
     */
    public static final int REQUEST_EQUIP_DETAIL = 100;
    public static final int REQUEST_CLUB_EQUIP_DETAIL = 101;
    public static final int REQUEST_TIME_LIMIT_EQUIP_DETAIL = 102;
    public static final int REQUEST_SHARE_URL = 103;

    /**
     * Shared by the three detail requests and read when a factory runs, so the id from the latest
     * getter call is the one fetched.
     */
    private String mEquipId;
    /**
     * Kept apart from mEquipId so a share request doesn't change the id a detail request uses.
     */
    private String mShareEquipId;

    public  void  getEquipDetail(String equipId)
    {
        mEquipId = equipId;
        // Depends on onCreate having registered this restartable, so call it only after the
        // presenter is created.
        start(REQUEST_EQUIP_DETAIL);
    }

    public void getClubEquipDetail(String equipId) {
        mEquipId = equipId;
        start(REQUEST_CLUB_EQUIP_DETAIL);
    }

    public void getTimeLimitEquipDetail(String equipId) {
        mEquipId=equipId;
        start(REQUEST_TIME_LIMIT_EQUIP_DETAIL);
    }

    public  void  getEquipShareUrl(String equipId)
    {
        mShareEquipId = equipId;
        start(REQUEST_SHARE_URL);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst takes only the first emitted item and hands it to the view once one is
        // attached.
        restartableFirst(REQUEST_EQUIP_DETAIL, new Factory<Observable<EquipDetail>>() {
            @Override
            public Observable<EquipDetail> create() {
                // A new ServiceAPI is made for each run, and the response goes through
                // HttpResultFunc before it reaches the view.
                return new ServiceAPI().getEquipDetail(mEquipId).map(new HttpResultFunc<>());
            }
        }, new BiConsumer<EquipDetailActivity, EquipDetail>() {
            @Override
            public void accept(final EquipDetailActivity view, final EquipDetail EquipDetail) throws Exception {
                Log.i("ChenYu","getEquipDetail success");
                view.setEquipDetailData(EquipDetail);
                }
            }, new BiConsumer<EquipDetailActivity, Throwable>() {
                @Override
                public void accept(final EquipDetailActivity view, final Throwable throwable) throws Exception {
                    view.onRequestError(throwable);
                    Log.i("ChenYu","getEquipDetail fail");

                }
            });

        // Same delivery as the plain detail request but a different endpoint; success is not
        // logged here.
        restartableFirst(REQUEST_CLUB_EQUIP_DETAIL, new Factory<Observable<EquipDetail>>() {
            @Override
            public Observable<EquipDetail> create() {
                return new ServiceAPI().getClubEquipDetail(mEquipId).map(new HttpResultFunc<>());
            }
        }, new BiConsumer<EquipDetailActivity, EquipDetail>() {
            @Override
            public void accept(final EquipDetailActivity view, final EquipDetail EquipDetail) throws Exception {
                view.setEquipDetailData(EquipDetail);
            }
        }, new BiConsumer<EquipDetailActivity, Throwable>() {
            @Override
            public void accept(final EquipDetailActivity view, final Throwable throwable) throws Exception {
                view.onRequestError(throwable);
                Log.i("ChenYu","getEquipDetail fail");
            }
        });

        // Time-limited variant; it delivers through the same setEquipDetailData and onRequestError
        // as the other two.
        restartableFirst(REQUEST_TIME_LIMIT_EQUIP_DETAIL,new Factory<Observable<EquipDetail>>(){
            @Override
            public Observable<EquipDetail> create() {
                return new ServiceAPI().getTimeLimitEquipDetail(mEquipId).map(new HttpResultFunc<>());
            }
        },new BiConsumer<EquipDetailActivity, EquipDetail>() {

            @Override
            public void accept(EquipDetailActivity equipDetailActivity, EquipDetail equipDetail) throws Exception {
                equipDetailActivity.setEquipDetailData(equipDetail);
            }
        }, new BiConsumer<EquipDetailActivity, Throwable>() {
            @Override
            public void accept(EquipDetailActivity equipDetailActivity, Throwable throwable) throws Exception {
                equipDetailActivity.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_SHARE_URL, new Factory<Observable<String>>() {
            @Override
            public Observable<String> create() {
                // Reads mShareEquipId, so it is not affected by a detail request started
                // meanwhile.
                return new ServiceAPI().getEquipShareUrl(mShareEquipId).map(new HttpResultFunc<>());
            }
        }, new BiConsumer<EquipDetailActivity, String>() {
            @Override
            public void accept(EquipDetailActivity equipDetailActivity, String s) throws Exception {
                equipDetailActivity.setShareUrl(s);
            }
        }, new BiConsumer<EquipDetailActivity, Throwable>() {
            @Override
            public void accept(EquipDetailActivity equipDetailActivity, Throwable throwable) throws Exception {
                equipDetailActivity.onRequestError(throwable);
            }
        });
        }


        }
