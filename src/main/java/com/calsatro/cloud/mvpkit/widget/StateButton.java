package com.calsatro.cloud.mvpkit.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that shows its state on whatever background it has: dimmed while pressed, faded when
 * disabled.
 */
public class StateButton extends AppCompatButton {

    private static final float PRESSED_ALPHA = 0.7f;
    private static final float DISABLED_ALPHA = 0.4f;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(!isEnabled() ? DISABLED_ALPHA : isPressed() ? PRESSED_ALPHA : 1f);
    }
}
