/*
 * Maps numeric string type codes to detail pages and passes the pid parameter to each. Code 1
 * opens a club page. Codes 2 to 5 share the common detail page and pass their own code as its
 * third argument. Code 6 opens a travel line with an optional index, 7 a share page, 8 a user
 * page, and 15 an equipment page with argument 1.
 */
package com.calsatro.pagerouter.follow;

import android.content.Context;
import android.text.TextUtils;

import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.utils.ActivityUtils;

public class FollowRouterType implements IRouterType {

    
    private Context mContext;


    public FollowRouterType(Context context) {
        this.mContext = context;
    }

    @Override
    public void route(RoutePage routePage) {
        String type = routePage.getPageType();
        // pid is read once, before the type checks, so every branch uses the same value.
        String pid = routePage.getParams().get("pid");
        if("1".equals(type)){//俱乐部
            ActivityUtils.gotoClubDetailActivity(mContext, pid);
        }else if("2".equals(type)) {//精选旅记游记
            ActivityUtils.gotoCommonDetailActivity(mContext, pid,2);
        }else if("3".equals(type)) {//游记
            ActivityUtils.gotoCommonDetailActivity(mContext, pid,3);
        }else if("4".equals(type)) {//旅记
            ActivityUtils.gotoCommonDetailActivity(mContext, pid,4);
        }else if("5".equals(type)) {//景点
            ActivityUtils.gotoCommonDetailActivity(mContext, pid,5);
        }else if("6".equals(type)) {//路线
            // index is read only for code 6. A null or empty index uses the two-argument overload;
            // otherwise a non-integer string makes Integer.parseInt throw NumberFormatException.
            String index = routePage.getParams().get("index");
            if (TextUtils.isEmpty(index)) {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, pid);
            } else {
                ActivityUtils.gotoTravelLineDetailActivity(mContext, pid, Integer.parseInt(index));
            }
        }else if("7".equals(type)) {//Indoor
            ActivityUtils.gotoShareDetailActivity(mContext, pid);
        }else if("8".equals(type)) {//用户
            ActivityUtils.gotoUserActivity(mContext, pid);
        }else if("9".equals(type)||"10".equals(type)||"11".equals(type)||"12".equals(type)||"13".equals(type)||"14".equals(type)) {//吃
        }else if("15".equals(type)) {//玩，装备购买
            ActivityUtils.gotoEquipDetailActivity(mContext, pid,1);
        }else if("16".equals(type)) {//用品体验
        }else if("17".equals(type)) {//设备体验
        }
    }
}
