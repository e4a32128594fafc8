/*
 * Supplies the add/edit address screen. getData reads a bundled province list off the main thread,
 * parses it with parseData and hands it to the view's picker. addAddress and updateMyAddress send
 * an address entry to the server and report success through addOK. All results pass through the
 * presenter's delivery transformers before reaching the view.
 */
package com.calsatro.ui.account.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Address;
import com.calsatro.model.JsonBean;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.address.AddAddressActivity;
import com.calsatro.utils.GetJsonDataUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressPresenter extends RxPresenter<AddAddressActivity> {
    public void getData(final Context context){
        // The JSON file is read and parsed on the io scheduler and the list is observed on the
        // main thread; deliverLatestCache keeps the last list so that a re-attached view is shown
        // it again.
        add(Observable.create(new ObservableOnSubscribe<ArrayList<JsonBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<JsonBean>> e) throws Exception {
                String JsonData = new GetJsonDataUtil().getJson(context,"province.json");//获取assets目录下的json文件数据
                ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
                e.onNext(jsonBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split((view, jsonBeans) -> {
                    view.ShowPickerView(jsonBeans);
                },(view, throwable) -> {
                    view.onRequestError(throwable);
                })));
    }


    /**
     * Builds one JsonBean per array element with Gson. Any failure is printed and the entries
     * parsed so far are returned: text that is not a JSON array gives an empty list, and an
     * element that is not an object ends the loop there.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public void addAddress(Address.ListEntity listEntity){
        add(new ServiceAPI().addMyAddress(listEntity)
                .compose(deliverFirst())
                .subscribe(split((view, httpResult) ->view.addOK(),
                        (view, throwable) -> view.onRequestError(throwable))));

    }

    /**
     * Same flow as addAddress but calls the update endpoint; success also ends in addOK.
     */
    public void updateMyAddress(Address.ListEntity listEntity){
        add(new ServiceAPI().updateMyAddress(listEntity)
                .compose(deliverFirst())
                .subscribe(split((view, httpResult) ->view.addOK(),
                        (view, throwable) -> view.onRequestError(throwable))));
    }

}
