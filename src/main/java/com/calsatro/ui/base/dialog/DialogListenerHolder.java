package com.calsatro.ui.base.dialog;

import android.os.Bundle;

/**
 * Holds the listener of the dialog on show. A dialog restored after the activity is re-created
 * gets the new activity back as its listener when the activity was the listener before: the
 * listener's class name is kept in the saved state as the key.
 */
public class DialogListenerHolder {

    private static final String KEY_DIALOG_LISTENER = "dialog_listener_key";

    private BaseDialogFragment.BaseDialogListener mDialogListener;
    private String mDialogListenerKey;

    public void setDialogListener(BaseDialogFragment.BaseDialogListener listener) {
        mDialogListener = listener;
        mDialogListenerKey = listener == null ? null : listener.getClass().getName();
    }

    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mDialogListener;
    }

    /**
     * Reads the key back from the saved state (null on a first start).
     */
    public String getDialogListenerKey(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDialogListenerKey = savedInstanceState.getString(KEY_DIALOG_LISTENER);
        }
        return mDialogListenerKey;
    }

    public void saveDialogListenerKey(Bundle outState) {
        outState.putString(KEY_DIALOG_LISTENER, mDialogListenerKey);
    }

    /**
     * Takes the object as the listener when it is of the class the key names.
     */
    public void restoreDialogListener(Object listener) {
        if (listener instanceof BaseDialogFragment.BaseDialogListener
                && listener.getClass().getName().equals(mDialogListenerKey)) {
            mDialogListener = (BaseDialogFragment.BaseDialogListener) listener;
        }
    }
}
