/*
 * Serves four pages, one DiyListFragment per title, with titles taken from string resource ids.
 * All four fragments are made once in the constructor. getItem hands back the same instance for a
 * given position every time it is called.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.R;
import com.calsatro.ui.diy.DiyListFragment;

import java.util.ArrayList;

/**
 * The tabs of the butler custom list: all, designed, waiting, cancelled; each a DiyListFragment.
 */
public class DiyTabAdapter extends FragmentStatePagerAdapter {
    private final Integer[] TITLES = {R.string.diy_tab_all, R.string.diy_tab_has_custom, R.string.diy_tab_not_custom, R.string.diy_tab_cancle};
    private Context context;
    private ArrayList<DiyListFragment> fragments;

    public DiyTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        // Building one fragment per entry of TITLES keeps the fragment list the same length as
        // getCount, which also counts TITLES.
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(new DiyListFragment());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is resolved from resources on every call.
        return context.getResources().getString(TITLES[position]);
    }
}
