/*
 * A cancelable dialog that asks the user to share a group buy. Its listener arrives through
 * BaseDialogFragment after the host activity is created, and is kept only if it implements
 * GroupBuyDialogFragmentListener. The button calls share on that listener when one is held, and
 * dismisses the dialog in every case.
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
 * Invites the user to bring friends into a group buy; its button asks the listener to share.
 */
public class GroupBuyDialogFragment extends BaseDialogFragment {

    private GroupBuyDialogFragmentListener mListener;

    /**
     * Build the dialog through here. BaseDialogFragment.onCreate reads the cancelable flag from
     * the arguments, and creating the dialog without arguments would fail there.
     */
    public static GroupBuyDialogFragment newInstance() {
        GroupBuyDialogFragment instance = new GroupBuyDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        // A null listener, or one made for another dialog, leaves mListener null. The button then
        // only dismisses.
        if (listener instanceof GroupBuyDialogFragmentListener) {
            mListener = (GroupBuyDialogFragmentListener) listener;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, and that
        // happens only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_group_buy, container, false);
        view.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.share();
                }
                dismiss();
            }
        });
        return view;
    }

    public interface GroupBuyDialogFragmentListener extends BaseDialogListener {
        void share();
    }
}
