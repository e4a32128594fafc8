/*
 * Opens the screen named by a message's page type, using the "pid" parameter as the id for detail
 * pages. Types are matched as exact strings. Types 4, 7 and 12, and any type not listed, open
 * nothing.
 */
package com.calsatro.pagerouter.message;

import android.content.Context;
import android.text.TextUtils;

import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.utils.ActivityUtils;

public class MessageRouterType implements IRouterType {

    private Context mContext;

    public MessageRouterType(Context context) {
        mContext = context;
    }

    @Override
    public void route(RoutePage routePage) {
        String type = routePage.getPageType();
        // The cast throws ClassCastException if "pid" holds a non-String value. A missing key
        // gives null, which is passed on as the id.
        String id = (String) routePage.getParams().get("pid");
        if ("1".equals(type)) {
            ActivityUtils.gotoWalletActivity(mContext);               //您的钱包
        } else if ("2".equals(type)) {
            ActivityUtils.gotoShareDetailActivity(mContext, id);      //分享详情
        } else if ("3".equals(type)) {
            ActivityUtils.gotoWalletActivity(mContext, 1);      //收益详情
        } else if ("4".equals(type)) {
            //无页面操作
        } else if ("5".equals(type)) {
            ActivityUtils.gotoOrderInfoActivity(mContext, id);
        } else if ("6".equals(type)) {
            ActivityUtils.gotoApplyDetailActivity(mContext, id);
        } else if ("7".equals(type)) {
            //无页面操作
        } else if ("8".equals(type)) {
            String pageIndex = (String) routePage.getParams().get("index");
            // An absent or empty "index" opens the line detail without a page index. Otherwise it
            // must be a decimal integer, e.g. "2" gives 2, or parseInt throws
            // NumberFormatException.
            if (TextUtils.isEmpty(pageIndex) ) {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, id);
            } else {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, id, Integer.parseInt(pageIndex));
            }

        } else if ("9".equals(type)) {
            ActivityUtils.gotoEquipDetailActivity(mContext, id, 1);
        } else if ("10".equals(type)) {
            ActivityUtils.gotoOrderEquipMentInfoActivity(mContext, id);
        } else if ("11".equals(type)) {
            // Type 11 opens the same order screen as type 5.
            ActivityUtils.gotoOrderInfoActivity(mContext, id);
        } else if ("12".equals(type)) {

        }
    }
}
