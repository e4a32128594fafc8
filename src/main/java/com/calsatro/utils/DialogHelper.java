/*
 * Shows an update dialog built from a Version and lets a caller close it later through dismiss.
 * The three buttons open the app's store listing, open the download URL, or decline. Whichever
 * button is pressed, a forced update (getForceUpdate() == 1) makes the handler send RxBus event 63
 * with a null payload. The dialog is kept in a field so dismiss can reach it.
 */
package com.calsatro.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.Version;

public class DialogHelper {
    private Context context;
    /**
     * Holds only the most recently shown dialog; calling showUpdateInfo again replaces it, so
     * dismiss reaches only the newest one.
     */
    private MaterialDialog materialDialog;

    public interface onDismissListener {
        void onDismiss();
    }

    private onDismissListener mOnDismissListener;

    public void setOnDismissListener(onDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showUpdateInfo(final Version version) {
        // With both canceledOnTouchOutside(false) and cancelable(false), the dialog can be closed
        // only with a button, so one of the three handlers always runs.
        materialDialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title("更新")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .content(version.getMessage())
                .titleColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .contentColor(ContextCompat.getColor(context, R.color.black_default))
                .positiveColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .negativeColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .neutralColor(ContextCompat.getColor(context, R.color.grey_66))
                .positiveText("前往应用商店")
                .negativeText("下载APK")
                .neutralText("不了,谢谢")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens this app's own listing through a market URI.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // context need not be an Activity, and FLAG_ACTIVITY_NEW_TASK lets
                        // startActivity run from any Context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market URIs; nothing to open.
                        }
                        // Sent after the launch attempt, even when no app could open the store
                        // URI, so a forced update is still acted on.
                        if (version.getForceUpdate() == 1) {
                            RxBus.getInstance().send(63, null);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens version.getUrl() with whatever app handles that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()));
                        context.startActivity(intent);
                        if (version.getForceUpdate() == 1) {
                            RxBus.getInstance().send(63, null);
                        }
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining still sends event 63 when the update is forced, the same as
                        // the other two buttons.
                        if (version.getForceUpdate() == 1) {
                            RxBus.getInstance().send(63, null);
                        }
                    }
                })
                .show();
    }

    public void dismiss() {
        // Does nothing if showUpdateInfo has never been called.
        if (materialDialog != null)
            materialDialog.dismiss();
    }
}
