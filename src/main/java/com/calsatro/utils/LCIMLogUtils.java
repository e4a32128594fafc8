package com.calsatro.utils;

import android.util.Log;

/**
 * Logs the errors of the IM and voice code under one tag.
 */
public class LCIMLogUtils {
    private static final String TAG = "LCChatKit";

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
