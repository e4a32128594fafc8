package com.calsatro.ui.base.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.calsatro.ui.base.BaseActivity;

/**
 * Base of the app's dialogs. Whether a dialog can be cancelled travels in its arguments, and its
 * listener comes from the host activity's DialogFactory, so both survive a re-creation.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String ARG_CANCELABLE = "base_dialog_cancelable";

    public static void putCancelableParam(Bundle args, boolean cancelable) {
        args.putBoolean(ARG_CANCELABLE, cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getArguments().getBoolean(ARG_CANCELABLE, true));
    }

    /**
     * Runs after the host activity's onCreate, when its DialogFactory holds the listener again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            onReceiveDialogListener(((BaseActivity) getActivity()).mDialogFactory.mListenerHolder.getDialogListener());
        }
    }

    /**
     * Hands the dialog its listener, which may be null or of another dialog's type.
     */
    protected abstract void onReceiveDialogListener(BaseDialogListener listener);

    /**
     * The callbacks of a dialog extend this.
     */
    public interface BaseDialogListener {
    }
}
