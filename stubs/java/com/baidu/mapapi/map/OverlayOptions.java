// Stand-in for the Baidu Map SDK: what BaiduMap.addOverlay is given; each kind makes its Overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;

    abstract Overlay newOverlay(BaiduMap map);
}
