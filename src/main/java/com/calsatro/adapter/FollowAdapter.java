package com.calsatro.adapter;

import android.app.Activity;

import com.calsatro.ui.follow.FollowListAdapter;

/**
 * Follow feed rows for FollowFragment: the same rows as FollowListAdapter.
 */
public class FollowAdapter extends FollowListAdapter {

    public FollowAdapter(Activity context) {
        super(context);
    }
}
