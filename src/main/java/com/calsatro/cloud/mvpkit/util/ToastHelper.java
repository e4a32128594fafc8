/*
 * Wraps Toast.makeText so callers show the given text for the short duration in one call.
 */
package com.calsatro.cloud.mvpkit.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
