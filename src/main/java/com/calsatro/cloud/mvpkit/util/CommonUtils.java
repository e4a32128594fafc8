package com.calsatro.cloud.mvpkit.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import com.calsatro.cloud.mvpkit.BaseConfig;

import java.util.List;

/**
 * Small static helpers for sizes, number formatting and app state.
 */
public class CommonUtils {

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_UNITS = {"", "十", "百", "千"};

    /**
     * dp to pixels with the screen density, rounded: 10dp at density 3 gives 30.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * A whole number loses its decimals: 12.0 gives "12", 12.5 stays "12.5".
     */
    public static String doubleTrans2Int(double d) {
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * Two decimals: 3.456 gives "3.46", 3 gives "3.00".
     */
    public static String doubleKeep2(double d) {
        return String.format("%.2f", d);
    }

    /**
     * A view count for display: below 10000 as is, from 10000 in units of 万 with one decimal
     * (12345 gives "1.2万").
     */
    public static String getQty(int qty) {
        if (qty < 10000) {
            return String.valueOf(qty);
        }
        return String.format("%.1f万", qty / 10000f);
    }

    /**
     * A full image URL; a bare storage key gets the image host in front.
     */
    public static String getImg(String url) {
        return url.startsWith("http") ? url : BaseConfig.IMG_PREFIX + "/" + url;
    }

    /**
     * Digits in Chinese numerals, up to four digits: "3" gives 三, "10" gives 十, "21" gives 二十一.
     */
    public static String toChinese(String number) {
        StringBuilder sb = new StringBuilder();
        int length = number.length();
        for (int i = 0; i < length; i++) {
            int digit = number.charAt(i) - '0';
            if (digit == 0) {
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '零') {
                    sb.append(CHINESE_DIGITS[0]);
                }
            } else {
                sb.append(CHINESE_DIGITS[digit]).append(CHINESE_UNITS[length - 1 - i]);
            }
        }
        while (sb.length() > 1 && sb.charAt(sb.length() - 1) == '零') {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (sb.length() == 0) {
            return CHINESE_DIGITS[0];
        }
        if (sb.length() >= 2 && sb.charAt(0) == '一' && sb.charAt(1) == '十') {
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }

    /**
     * The version name of the running app, or "" if it cannot be read.
     */
    public static String getVersionName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void hideIputKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * True when an activity of the given class is the root of one of the app's tasks.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> activityClass) {
        ComponentName component = new ComponentName(context, activityClass);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (component.equals(task.baseActivity)) {
                return true;
            }
        }
        return false;
    }
}
