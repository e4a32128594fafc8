package com.calsatro.cloud.mvpkit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose icons (drawableLeft/Top/Right/Bottom) are drawn as tall as one line of its
 * text, whatever the size of the image.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawables();
        int size = getLineHeight();
        for (Drawable drawable : drawables) {
            if (drawable != null && drawable.getIntrinsicHeight() > 0) {
                drawable.setBounds(0, 0, size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight(), size);
            }
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
