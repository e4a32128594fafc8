/*
 * Serves two pages; each fragment is made once, when the adapter is built, and getItem returns
 * that same instance every time.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.ui.follow.FollowFragment;
import com.calsatro.ui.follow.FollowListFragment;

/**
 * The follow tab's two pages: the follow feed and the followed list.
 */
public class FollowTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles pair with fragments by index. getCount uses the length of fragments, so both arrays
     * must stay the same length.
     */
    private final String[] titles = {"动态", "关注"};
    private final Fragment[] fragments = {new FollowListFragment(), new FollowFragment()};

    public FollowTabAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
