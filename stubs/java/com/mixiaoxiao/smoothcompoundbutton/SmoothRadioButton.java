// Stand-in for SmoothCompoundButton (com.mixiaoxiao.smoothcompoundbutton): a RadioButton (without the smooth animation).
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class SmoothRadioButton extends RadioButton {

    public SmoothRadioButton(Context context) {
        super(context);
    }

    public SmoothRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
