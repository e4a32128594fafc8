/*
 * Receives location results and diagnostics from the location SDK and forwards them over RxBus
 * under one event code: 38 by default, or the code given to the constructor. Each received
 * BDLocation is sent as is, and then its city and city code are logged. Diagnostic types 3 through
 * 9 send the same event with a null payload, and types 1 and 2 send nothing. A subscriber to the
 * code therefore receives either a BDLocation or null.
 */
package com.calsatro.utils;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.calsatro.event.RxBus;

import java.util.List;

public class MyLocationListener extends BDAbstractLocationListener {

    /**
     * The one code used for both real locations and null diagnostic signals from this instance.
     */
    private int event = 38;

    public MyLocationListener() {

    }

    /**
     * Instances built with different codes send under different codes, so subscribers to one code
     * never receive another instance's results.
     */
    public MyLocationListener(int event) {
        this.event = event;
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
        RxBus.getInstance().send(event, location);
        // The send happens before this log line. String.valueOf writes "null" instead of throwing
        // when the city is missing.
        Log.d("MyLocationListener", String.valueOf(location.getCity()));
        Log.d("MyLocationListener", String.valueOf(location.getCityCode()));
        // 获取定位时间
        String time = location.getTime();
        String locationID = location.getLocationID();
        // 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
        int locType = location.getLocType();
        // 获取纬度信息
        double latitude = location.getLatitude();
        // 获取经度信息
        double longitude = location.getLongitude();
        // 获取定位精准度
        float radius = location.getRadius();
        // 获取地址信息
        String addr = location.getAddrStr();
        // 获取国家信息
        String country = location.getCountry();
        // 获取国家码
        String countryCode = location.getCountryCode();
        // 获取城市信息
        String city = location.getCity();
        // 获取城市码
        String cityCode = location.getCityCode();
        // 获取区县信息
        String district = location.getDistrict();
        // 获取街道信息
        String street = location.getStreet();
        // 获取街道码
        String streetNumber = location.getStreetNumber();
        // 获取当前位置描述信息
        String locationDescribe = location.getLocationDescribe();
        List<Poi> poiList = location.getPoiList();
        // 获取当前室内定位的建筑物Id
        String buildingId = location.getBuildingID();
        // 获取当前室内定位的建筑物名称
        String buildingName = location.getBuildingName();
        // 获取当前室内定位的楼层信息
        String floor = location.getFloor();

        //获取GPS定位的时候当前速度
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            float speed = location.getSpeed();
            //获取当前搜星数
            int gpsSpeed = location.getSatelliteNumber();
            //获取当前海拔高度
            double gpsSpeedAltitude = location.getAltitude();
            float gpsSpeedGpsAccuracyStatus = location.getDirection();

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            //获取定位的时候当前运营商,GPS定位没有运营商
            String operators = location.getOperators();
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            //获取离线定位成功的信息
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            //服务端定位失败
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            //网络数据链接异常
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            //请求参数出错
        }
    }

    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        // Logs every diagnostic type before branching, including types that lead to no action.
        Log.d("MyLocationListener", "diagnosticType:" + diagnosticType);
        // Types 1 and 2 produce only the log line; each of types 3 to 9 sends null under the event
        // code; any type outside 1 to 9 sends nothing.
        if (diagnosticType == 1 ||
                diagnosticType == 2) {

        } else if (diagnosticType == 4) {
            RxBus.getInstance().send(event, null);

        } else if (diagnosticType == 3) {
            RxBus.getInstance().send(event, null);
        } else if (diagnosticType == 7) {
            RxBus.getInstance().send(event, null);
        } else if (diagnosticType == 6) {
            RxBus.getInstance().send(event, null);
        } else if (diagnosticType == 5) {
            RxBus.getInstance().send(event, null);
        } else if (diagnosticType == 8) {
            RxBus.getInstance().send(event, null);
        } else if (diagnosticType == 9) {
            RxBus.getInstance().send(event, null);
        }
    }
}
