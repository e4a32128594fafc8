package com.calsatro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Closes the keyboard opened for view and takes the focus off it.
     */
    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
        view.clearFocus();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
