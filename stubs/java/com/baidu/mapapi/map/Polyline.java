// Stand-in for the Baidu Map SDK: a line on a BaiduMap. The app draws none; it only names the type
// in BaiduMap.OnPolylineClickListener.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline(BaiduMap map, OverlayOptions options) {
        super(map, options);
    }
}
