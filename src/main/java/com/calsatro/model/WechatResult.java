/*
 * Carries the fields of a WeChat pay request that the server signed. All six are strings,
 * timeStamp included, and there are only getters, so the client can read them but not change them.
 */
package com.calsatro.model;

/**
 * The WeChat pay request the server signed for an order.
 */
public class WechatResult {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
