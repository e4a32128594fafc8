package com.calsatro.cloud.mvpkit.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The default item animator without the cross-fade on item changes, so a row updated with
 * notifyItemChanged does not flicker.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
