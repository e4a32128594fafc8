/*
 * Shows a fixed preview-explanation layout in a title-less, cancelable dialog whose single button
 * dismisses it; there is no result and no listener.
 */
package com.calsatro.ui.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calsatro.R;

/**
 * Tells how a design looks to others once shared; its button only closes it.
 */
public class ViewPreviewDialogFragment extends BaseDialogFragment {

    /**
     * Only the cancelable flag goes into the arguments, since the layout needs no other input.
     */
    public static ViewPreviewDialogFragment newInstance() {
        ViewPreviewDialogFragment instance = new ViewPreviewDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Any listener handed in is dropped, because nothing is ever reported.
     */
    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_view_preview, container, false);
        view.findViewById(R.id.btnKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
