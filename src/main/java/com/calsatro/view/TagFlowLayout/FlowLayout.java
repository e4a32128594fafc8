package com.calsatro.view.TagFlowLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's flow layout: children left to right, wrapping to a new line (the line breaking is the
 * com.zhy.view.flowlayout.FlowLayout one).
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
