package com.calsatro.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Slide show pages: the neighbours of the centred slide are 10% lower, keep their width and stay
 * fully opaque.
 */
public class SlideShowUltraScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * offset);
    }
}
