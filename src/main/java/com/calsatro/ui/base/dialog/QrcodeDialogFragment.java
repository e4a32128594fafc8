/*
 * Shows a title-less, cancelable card with a picture and a link text, both read from the arguments
 * bundle. The download button draws the card view into a new bitmap and passes it to the listener.
 * Dismissing the dialog tells the listener it closed, except while the activity is being recreated
 * for a configuration change. The listener is kept only if it implements the nested interface;
 * with any other listener both callbacks are skipped.
 */
package com.calsatro.ui.base.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsatro.R;

/**
 * A share card: the given picture above the link. Download hands a picture of the card to the
 * listener; closing the dialog tells the listener too.
 */
public class QrcodeDialogFragment extends BaseDialogFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_BITMAP = "bitmap";

    private QrcodeDialogFragmentListener mListener;

    /**
     * The bitmap is stored as a Parcelable in the arguments, so it is restored with them if the
     * fragment is recreated.
     */
    public static QrcodeDialogFragment newInstance(String url, Bitmap bitmap) {
        QrcodeDialogFragment instance = new QrcodeDialogFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        args.putString(ARG_URL, url);
        args.putParcelable(ARG_BITMAP, bitmap);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        if (listener instanceof QrcodeDialogFragmentListener) {
            mListener = (QrcodeDialogFragmentListener) listener;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_qrcode, container, false);
        final View card = view.findViewById(R.id.llQrcode);
        ((ImageView) view.findViewById(R.id.ivAvatar)).setImageBitmap((Bitmap) getArguments().getParcelable(ARG_BITMAP));
        ((TextView) view.findViewById(R.id.tvUrl)).setText(getArguments().getString(ARG_URL));
        view.findViewById(R.id.btnDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap takes the card's current laid-out size, and ARGB_8888 costs four
                // bytes per pixel, so a 600 by 800 card needs 1,920,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
                card.draw(new Canvas(bitmap));
                if (mListener != null) {
                    mListener.downloadNow(bitmap);
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipping the callback during a configuration change keeps a rotation from being reported
        // as the user closing the dialog.
        if (mListener != null && getActivity() != null && !getActivity().isChangingConfigurations()) {
            mListener.onDialogClosed();
        }
    }

    public interface QrcodeDialogFragmentListener extends BaseDialogListener {
        void downloadNow(Bitmap bitmap);

        void onDialogClosed();
    }
}
