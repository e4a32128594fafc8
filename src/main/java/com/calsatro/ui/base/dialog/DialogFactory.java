/*
 * Creates and shows the app's dialog fragments through one FragmentManager, replacing any instance
 * already shown under the same fixed tag. Construction passes the saved state to mListenerHolder,
 * and restoreDialogListener forwards a host object to it. Show methods that take a callback store
 * it in the holder before showing. Every show method guards against a null manager and ends by
 * executing pending transactions.
 */
package com.calsatro.ui.base.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.model.Contacts;
import com.calsatro.model.IJiaData;
import com.calsatro.ui.ijia.IjiaViewSpotListFragment;
import com.calsatro.ui.interphone.guide.InterPhoneGuideFragment;

public class DialogFactory {

    /**
     * Each show method uses its tag both to find the previous instance and to show the new one, so
     * the tags must stay distinct.
     */
    private static final String DIALOG_VIEW_PREVIEW = "view_preview";
    private static final String DIALOG_INSTRUCTION = "instruction";
    private static final String DIALOG_COMPLAINT = "complaint";
    private static final String DIALOG_GROUP_BUY = "groupbuy";
    private static final String DIALOG_INFO = "info";
    private static final String DIALOG_QRCODE = "qrcode";
    private static final String DIALOG_IJIA = "ijia";
    private static final String DIALOG_INTERPHONE_GUIDE = "interphone_guide";
    private static final String DIALOG_CUSTOMIZED = "customized";

    /**
     * This may be null, in which case every show method does nothing.
     */
    private FragmentManager mFragmentManager;

    /**
     * Public and shared by all dialogs; each show method that takes a listener stores it here
     * before showing.
     */
    public DialogListenerHolder mListenerHolder = new DialogListenerHolder();

    /**
     * savedInstanceState, which may be null on a first launch, goes straight to the holder.
     */
    public DialogFactory(final FragmentManager fragmentManager, Bundle savedInstanceState) {
        this.mFragmentManager = fragmentManager;
        mListenerHolder.getDialogListenerKey(savedInstanceState);
    }

    /**
     * Delegates to the holder with the given object; what gets restored is decided there.
     */
    public void restoreDialogListener(Object activity) {
        mListenerHolder.restoreDialogListener(activity);
    }

    /**
     * Every show method follows the same pattern: look up an existing dialog by tag, remove it,
     * show a fresh instance under that tag, then run pending transactions at once.
     */
    public void showViewPreviewDialog() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            final Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_VIEW_PREVIEW);
            if (prev != null) {
                // The transaction begun above is committed only when there is something to remove;
                // otherwise it is left uncommitted.
                ft.remove(prev).commit();
            }
            ViewPreviewDialogFragment viewPreviewDialogFragment = ViewPreviewDialogFragment.newInstance();
            viewPreviewDialogFragment.show(mFragmentManager, DIALOG_VIEW_PREVIEW);
            // Both commits are asynchronous. Executing them now means a call made right afterwards
            // finds this dialog by tag and removes it rather than stacking a duplicate.
            mFragmentManager.executePendingTransactions();
        }
    }

    public void showInstructionDialog() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            final Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_INSTRUCTION);
            if (prev != null) {
                ft.remove(prev).commit();
            }
            InstructionDialogFragment instructionDialogFragment = InstructionDialogFragment.newInstance();
            instructionDialogFragment.show(mFragmentManager, DIALOG_INSTRUCTION);
            mFragmentManager.executePendingTransactions();
        }
    }

    public void showComplaintDialog(ComplaintDialogFragment.ComplaintDialogFragmentListener l) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_COMPLAINT);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            // The listener is stored before the new fragment is created and shown, rather than
            // being passed to newInstance.
            mListenerHolder.setDialogListener(l);

            final ComplaintDialogFragment complaintDialogFragment = ComplaintDialogFragment.newInstance();
            complaintDialogFragment.show(mFragmentManager, DIALOG_COMPLAINT);
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * Takes no listener and leaves mListenerHolder alone, even though CustomizedDialogFragment
     * accepts one in onReceiveDialogListener.
     */
    public void showCustomizedDialog() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_CUSTOMIZED);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            final CustomizedDialogFragment complaintDialogFragment = CustomizedDialogFragment.newInstance();
            complaintDialogFragment.show(mFragmentManager, DIALOG_CUSTOMIZED);
            mFragmentManager.executePendingTransactions();
        }
    }

    public void showGroupBuyDialog(GroupBuyDialogFragment.GroupBuyDialogFragmentListener l) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_GROUP_BUY);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            mListenerHolder.setDialogListener(l);

            GroupBuyDialogFragment groupBuyDialogFragment = GroupBuyDialogFragment.newInstance();
            groupBuyDialogFragment.show(mFragmentManager, DIALOG_GROUP_BUY);
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * contact goes to InfoDialogFragment.newInstance, while l goes to the shared holder like the
     * other listener-taking dialogs.
     */
    public void showInfoDialog(InfoDialogFragment.InfoDialogFragmentListener l, Contacts contact) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_INFO);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            mListenerHolder.setDialogListener(l);

            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(contact);
            infoDialogFragment.show(mFragmentManager, DIALOG_INFO);
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * IjiaViewSpotListFragment lives in another package but is shown the same way, as a dialog
     * under the DIALOG_IJIA tag.
     */
    public void showIjiaViewSpotDialog(IjiaViewSpotListFragment.IjiaViewSpotListFragmentListener l, IJiaData.ListEntity entity) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_IJIA);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            mListenerHolder.setDialogListener(l);

            IjiaViewSpotListFragment ijiaViewSpotListFragment = IjiaViewSpotListFragment.newInstance(entity);
            ijiaViewSpotListFragment.show(mFragmentManager, DIALOG_IJIA);
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * The parameter order differs from the other show methods: url and bitmap come first and the
     * listener last.
     */
    public void showQrcodeDialog(String url, Bitmap bitmap, QrcodeDialogFragment.QrcodeDialogFragmentListener l) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_QRCODE);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            mListenerHolder.setDialogListener(l);

            QrcodeDialogFragment qrcodeDialogFragment = QrcodeDialogFragment.newInstance(url, bitmap);
            qrcodeDialogFragment.show(mFragmentManager, DIALOG_QRCODE);
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * As with the instruction and view-preview dialogs, no listener is registered for the guide.
     */
    public void showInterPhoneGuideDialog() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = mFragmentManager.findFragmentByTag(DIALOG_INTERPHONE_GUIDE);
            if (prev != null) {
                ft.remove(prev).commit();
            }

            InterPhoneGuideFragment interPhoneGuideFragment = InterPhoneGuideFragment.newInstance();
            interPhoneGuideFragment.show(mFragmentManager, DIALOG_INTERPHONE_GUIDE);
            mFragmentManager.executePendingTransactions();
        }
    }

}
