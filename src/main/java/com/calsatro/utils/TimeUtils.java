package com.calsatro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", China time) and as the screens show them.
 */
public class TimeUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * "2018-05-01 08:30:00" to epoch milliseconds; a missing or malformed date gives 0.
     */
    public static long date2TimeStamp(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Epoch milliseconds in the given pattern, e.g. ("yyyy.MM.dd HH:mm", t) gives "2018.05.01 08:30".
     */
    public static String getTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * How long ago a server date was: 刚刚, N分钟前, N小时前, N天前 (up to 30 days), then the date itself.
     */
    public static String getTimeDiff(String date) {
        long time = date2TimeStamp(date);
        if (time == 0) {
            return date == null ? "" : date;
        }
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getTime("yyyy-MM-dd", time);
    }
}
