/*
 * Opens the screen for a slideshow item by its page type. Types 1 and 2 open equipment detail for
 * the "equipId" parameter with mode 0 or 1, type 4 opens a web page, and any other type does
 * nothing.
 */
package com.calsatro.pagerouter.slideshow;

import android.content.Context;

import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.utils.ActivityUtils;

public class SlideShowRouterType implements IRouterType {

    private Context mContext;

    public SlideShowRouterType(Context context) {
        mContext = context;
    }

    @Override
    public void route(RoutePage routePage) {
        if ("1".equals(routePage.getPageType())) {
            ActivityUtils.gotoEquipDetailActivity(mContext, (String) routePage.getParams().get("equipId"), 0);
        } else if ("2".equals(routePage.getPageType())) {
            ActivityUtils.gotoEquipDetailActivity(mContext, (String) routePage.getParams().get("equipId"), 1);
        } else if ("3".equals(routePage.getPageType())) {

        } else if ("4".equals(routePage.getPageType())) {
            // The "equipId" value, not a separate key, is passed as the web page's second argument
            // beside "title".
            ActivityUtils.gotoWebActivity(mContext, (String) routePage.getParams().get("title"), (String) routePage.getParams().get("equipId"));
        }
    }
}
