/*
 * Lets the user edit a traveller's name, phone and card number in a dialog. The Contacts object is
 * passed in through the arguments, and its values fill the three fields. Confirm trims each field,
 * writes the values back into that same object, hands it to the listener if there is one, then
 * dismisses. The listener is delivered by BaseDialogFragment, and kept only if it is an
 * InfoDialogFragmentListener.
 */
package com.calsatro.ui.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.calsatro.R;
import com.calsatro.model.Contacts;

/**
 * Edits a traveller's name, phone and card number; confirm hands the changed contact to the
 * listener.
 */
public class InfoDialogFragment extends BaseDialogFragment {

    private static final String ARG_CONTACT = "contact";

    private InfoDialogFragmentListener mListener;

    public static InfoDialogFragment newInstance(Contacts contact) {
        InfoDialogFragment instance = new InfoDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        // The contact is kept in the arguments so it is available again when the dialog is
        // re-created.
        args.putSerializable(ARG_CONTACT, contact);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        if (listener instanceof InfoDialogFragmentListener) {
            mListener = (InfoDialogFragmentListener) listener;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        // The contact must not be null, because its getters are called right below.
        final Contacts contact = (Contacts) getArguments().getSerializable(ARG_CONTACT);
        final EditText etName = (EditText) view.findViewById(R.id.etName);
        final EditText etPhone = (EditText) view.findViewById(R.id.etPhone);
        final EditText etCardNumber = (EditText) view.findViewById(R.id.etCardNumber);
        etName.setText(contact.getName());
        etPhone.setText(contact.getPhone());
        etCardNumber.setText(contact.getCardNumber());
        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is trimmed before it is stored, so " abc " becomes "abc".
                contact.setName(etName.getText().toString().trim());
                contact.setPhone(etPhone.getText().toString().trim());
                contact.setCardNumber(etCardNumber.getText().toString().trim());
                // The contact object is updated even when there is no listener. The button then
                // only dismisses.
                if (mListener != null) {
                    mListener.confirm(contact);
                }
                dismiss();
            }
        });
        return view;
    }

    public interface InfoDialogFragmentListener extends BaseDialogListener {
        void confirm(Contacts contacts);
    }
}
