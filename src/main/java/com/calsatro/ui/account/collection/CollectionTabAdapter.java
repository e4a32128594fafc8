/*
 * Feeds the collection pager two fragments, built once in the constructor, with titles taken from
 * TITLES by position.
 */
package com.calsatro.ui.account.collection;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.ui.base.SillyBaseFragment;
import com.calsatro.ui.travelShare.TravelShareListFragment;

import java.util.ArrayList;

/**
 * The two tabs of the user's collection: collected lines and collected travel notes (list type
 * 7).
 */
public class CollectionTabAdapter extends FragmentStatePagerAdapter {
    private final String[] TITLES = {"线路", "游记"};
    private ArrayList<SillyBaseFragment> fragments;

    public CollectionTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments = new ArrayList<>();
        // The list order must match TITLES: position 0 is the line list and position 1 the travel
        // notes list.
        fragments.add(new LineCollectFragment());
        fragments.add(TravelShareListFragment.newIns(7, null));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance for a position every time instead of making a new one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from TITLES, so a title added without a fragment makes getItem
        // throw IndexOutOfBoundsException.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
