// Stand-in for the Baidu Map SDK navigation: hands the route to the Baidu Map app. Without that
// app on the device (the usual case here) it throws BaiduMapAppNotSupportNaviException.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
    private static final String MAP_APP = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        if (context.getPackageManager().getLaunchIntentForPackage(MAP_APP) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Map app is not installed");
        }
        Uri uri = Uri.parse("baidumap://map/direction?mode=driving"
                + "&origin=" + Uri.encode("name:" + option.startName + "|latlng:" + option.startPoint.latitude + "," + option.startPoint.longitude)
                + "&destination=" + Uri.encode("name:" + option.endName + "|latlng:" + option.endPoint.latitude + "," + option.endPoint.longitude));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(MAP_APP);
        context.startActivity(intent);
    }
}
