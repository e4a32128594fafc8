// Stand-in for the Baidu Location SDK: the location device. Once started it reports a fix built
// from the setting below to its registered listeners on the main thread, again every scan span
// (when the span is 1000 ms or more) until stopped.
//
// Setting (System properties, read at every fix; defaults in brackets):
//   baidu.location.latitude [30.2741]   baidu.location.longitude [120.1551]
//   baidu.location.province [浙江省]     baidu.location.city [杭州市]    baidu.location.cityCode [179]
//   baidu.location.district [拱墅区]     baidu.location.street [环城北路] baidu.location.streetNumber [""]
//   baidu.location.address [中国 + province + city + district + street + streetNumber]
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private static String setting(String key, String defaultValue) {
        return System.getProperty("baidu.location." + key, defaultValue);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.latitude = Double.parseDouble(setting("latitude", "30.2741"));
        location.longitude = Double.parseDouble(setting("longitude", "120.1551"));
        location.radius = 30f;
        if (option.isNeedAddress) {
            location.country = "中国";
            location.countryCode = "0";
            location.province = setting("province", "浙江省");
            location.city = setting("city", "杭州市");
            location.cityCode = setting("cityCode", "179");
            location.district = setting("district", "拱墅区");
            location.street = setting("street", "环城北路");
            location.streetNumber = setting("streetNumber", "");
            location.addrStr = setting("address", location.country + location.province + location.city
                    + location.district + location.street + location.streetNumber);
        }
        if (option.isNeedLocationDescribe) {
            location.locationDescribe = "在" + setting("street", "环城北路") + "附近";
        }
        if (option.isNeedLocationPoiList) {
            location.poiList = new ArrayList<>();
        }
        return location;
    }
}
