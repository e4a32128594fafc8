/*
 * Holds shared constants: two -1 sentinels, permission result codes in the 800s, permission type
 * codes in the 10000s, and three image URL strings. The two code ranges do not overlap, so a value
 * from one group never equals a value from the other.
 */
package com.calsatro.cloud.mvpkit;

public class BaseConfig {
    public static final int DEFAULT = -1;
    public static final int NO_LAYOUT = -1;
    public static final int PERMISSION_ALLOW = 801;
    public static final int PERMISSION_ASK_AGAIN = 802;
    public static final int PERMISSION_NEVER_AGAIN = 803;
    public static final int PERMISSION_REFUSE = 804;
    public static final int PERMISSION_TYPE_WRITE_EXTERNAL_STORAGE = 10001;
    public static final int PERMISSION_TYPE_LOCATION = 10002;
    public static final int PERMISSION_TYPE_RECORD_AUDIO = 10003;
    public static final int PERMISSION_TYPE_RECORD_CAMERA = 10004;
    public static final int PERMISSION_TYPE_CALL_PHONE = 10005;

    /* 七牛云存储　图片前缀 */
    public static final String IMG_PREFIX = "http://images.example";
    /* 七牛云存储　压缩图片后缀 */
    public static final String IMG_POSTFIX = "?imageMogr2/thumbnail/!300x300r";
    /* 七牛云存储　高斯模糊后缀 */
    public static final String BLUR_IMG_POSTFIX = "?imageMogr2/blur/50x16";
}
