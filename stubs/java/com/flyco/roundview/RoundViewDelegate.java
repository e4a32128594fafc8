// Stand-in for FlycoRoundView 1.1 (com.flyco.roundview): sets the background colour of a RoundTextView.
package com.flyco.roundview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;

    RoundViewDelegate(View view) {
        this.view = view;
    }

    /**
     * Recolours a shape background in place, keeping its corners; any other background becomes a plain shape.
     */
    public void setBackgroundColor(int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            view.setBackground(shape);
        }
    }
}
