// Stand-in for the Baidu Map SDK: something drawn on a BaiduMap. It holds the options it was added with.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    public void remove() {
        map.remove(this);
    }
}
