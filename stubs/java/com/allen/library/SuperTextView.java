// Stand-in for SuperTextView 2.x (com.allen.library): a clickable box with one centred text.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {
    private final TextView centerTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        // This stub reads no SuperTextView XML attributes, unlike the library, which takes its
        // texts from them.
        super(context, attrs);
        centerTextView = new TextView(context);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
