// Stand-in for the Baidu Map SDK: a marker on a BaiduMap, made from MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options);
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).position;
    }

    BitmapDescriptor getIcon() {
        return ((MarkerOptions) options).icon;
    }
}
