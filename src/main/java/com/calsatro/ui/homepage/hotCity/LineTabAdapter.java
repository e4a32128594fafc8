package com.calsatro.ui.homepage.hotCity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The three pages of a hot city: 0 finished lines, 1 coming lines, 2 travel notes. The tabs are
 * HotCityActivity's own rows, so the pages have no titles.
 */
public class LineTabAdapter extends FragmentStatePagerAdapter {

    private final Fragment[] fragments;

    public LineTabAdapter(FragmentManager fm, Context context, String cityId) {
        super(fm);
        fragments = new Fragment[]{
                LineListFragment.newIns(cityId, LineListFragment.TYPE_HISTORY),
                LineListFragment.newIns(cityId, LineListFragment.TYPE_RECENT),
                ShareListFragment.newIns(cityId)};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
