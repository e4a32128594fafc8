package com.calsatro.ui.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The home page's top bar (city, search box, messages). The pages fade its background in as they
 * scroll, through getBackground().
 */
public class TopBar extends RelativeLayout {

    public TopBar(Context context) {
        super(context);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
