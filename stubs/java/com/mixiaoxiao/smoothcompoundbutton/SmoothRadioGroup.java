// Stand-in for SmoothCompoundButton (com.mixiaoxiao.smoothcompoundbutton): a RadioGroup keeping one SmoothRadioButton checked.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SmoothRadioGroup extends RadioGroup {

    public SmoothRadioGroup(Context context) {
        super(context);
    }

    public SmoothRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
