/*
 * Shows a title-less dialog from R.layout.dialog_customized that fills the screen width and is
 * vertically centred, with a fixed height of CommonUtils.dp2px(247). newInstance passes false to
 * putCancelableParam. Both btnKnow and ivDelete simply dismiss the dialog.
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

public class CustomizedDialogFragment extends BaseDialogFragment {

    private ComplaintDialogFragmentListener mListener;

    public static CustomizedDialogFragment newInstance() {
        CustomizedDialogFragment instance = new CustomizedDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, false);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        // Keeps the listener only when it implements the nested ComplaintDialogFragmentListener;
        // other listener types are ignored.
        if(listener instanceof ComplaintDialogFragmentListener) {
            this.mListener = (ComplaintDialogFragmentListener) listener;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customized, container, false);

        // Must be requested before the dialog's content view is set, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // Zero decor padding lets the layout span the whole screen width, unlike the complaint
        // dialog's 50-unit side inset.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is fixed rather than WRAP_CONTENT, so the layout must fit within this many
        // pixels.
        lp.height = CommonUtils.dp2px(247);
        view.findViewById(R.id.btnKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Writes back the width and height set on lp above; without this they would not apply.
        win.setAttributes(lp);
        return view;
    }

    public interface ComplaintDialogFragmentListener extends BaseDialogListener {
        void callPhone();
    }

}
