// Stand-in for the Baidu Map SDK navigation: thrown when no Baidu Map app can take the route.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
