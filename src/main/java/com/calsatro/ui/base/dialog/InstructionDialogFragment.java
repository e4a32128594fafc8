/*
 * Shows a fixed instruction layout in a title-less, cancelable dialog whose one button dismisses
 * it; nothing is reported back, since no listener is kept.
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
 * Explains the payment options; its button only closes it.
 */
public class InstructionDialogFragment extends BaseDialogFragment {

    /**
     * Builds the fragment with only the cancelable flag in its arguments. Use this instead of the
     * constructor so the flag is restored from the arguments bundle when the fragment is
     * recreated.
     */
    public static InstructionDialogFragment newInstance() {
        InstructionDialogFragment instance = new InstructionDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Ignores any listener handed in, because the dialog has no result to report.
     */
    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_instruction, container, false);
        view.findViewById(R.id.btnKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
