package com.calsatro.cloud.mvpkit.widget.tablayout.listener;

/**
 * Told when the user taps a tab of a SlidingTabLayout.
 */
public interface OnTabSelectListener {

    /**
     * Another tab than the current one was tapped.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
