/*
 * Shows a title-less, full-width, vertically centred dialog from R.layout.dialog_complaints. Its
 * call button forwards to a ComplaintDialogFragmentListener and then closes the dialog.
 * newInstance passes true to putCancelableParam, and onReceiveDialogListener keeps a listener only
 * when it implements the nested interface.
 */
package com.calsatro.ui.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;

public class ComplaintDialogFragment extends BaseDialogFragment {

    /**
     * Stays null unless onReceiveDialogListener is handed a ComplaintDialogFragmentListener.
     */
    private ComplaintDialogFragmentListener mListener;

    public static ComplaintDialogFragment newInstance() {
        ComplaintDialogFragment instance = new ComplaintDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        if (listener instanceof ComplaintDialogFragmentListener) {
            this.mListener = (ComplaintDialogFragmentListener) listener;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_complaints, container, false);

        // Requested before the view is returned, because a window feature must be set before the
        // dialog's content is installed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // A CommonUtils.dp2px(50) inset on each side keeps the MATCH_PARENT width away from the
        // screen edges.
        win.getDecorView().setPadding(CommonUtils.dp2px(50), 0, CommonUtils.dp2px(50), 0);
        win.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.findViewById(R.id.btnCallPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing, not even dismiss, so the dialog stays open.
                if(mListener != null) {
                    mListener.callPhone();
                    dismiss();
                }
            }
        });

        // lp came from getAttributes, so its width and height only take effect once written back
        // here.
        win.setAttributes(lp);
        return view;
    }

    public interface ComplaintDialogFragmentListener extends BaseDialogListener {
        void callPhone();
    }

}
