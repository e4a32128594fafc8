/*
 * Routes only the travelLine page type, opening the travel line detail page with the pid
 * parameter. Any other type does nothing.
 */
package com.calsatro.pagerouter.clipboard;

import android.content.Context;
import android.text.TextUtils;

import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.utils.ActivityUtils;

/**
 * 第二步，跳转核心事件处理
 */

public class ClipboardRouterType implements IRouterType {

    private Context mContext;

    public ClipboardRouterType(Context context) {
        this.mContext = context;
    }

    @Override
    public void route(RoutePage routePage) {
        String type = routePage.getPageType();
        if ("travelLine".equals(type)) {
            String pid = routePage.getParams().get("pid");
            String index = routePage.getParams().get("index");
            // A null or empty index opens the detail page through the two-argument overload.
            // Otherwise the index must parse as an int: "2" passes 2 to the three-argument
            // overload, and a non-numeric string makes Integer.parseInt throw
            // NumberFormatException.
            if (TextUtils.isEmpty(index)) {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, pid);
            } else {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, pid, Integer.parseInt(index));
            }
        }

    }
}
