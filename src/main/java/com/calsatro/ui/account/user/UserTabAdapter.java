/*
 * Supplies the two profile tabs: a line list and a travel-note list, both created up front for the
 * given user id, with tab titles read from string resources.
 */
package com.calsatro.ui.account.user;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.R;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.homepage.club.ClubLineFragment;
import com.calsatro.ui.travelShare.TravelShareListFragment;

import java.util.ArrayList;

public class UserTabAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount uses this array's length, so it must keep the same length and order as the
     * fragments list, or getItem will go out of range.
     */
    private final Integer[] TITLES = {R.string.line_all, R.string.travel_note_all};

    private Context context;
    private ArrayList<RecyclerFragment> fragments;

    public UserTabAdapter(FragmentManager fm, Context context, String id) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(ClubLineFragment.newIns(4, id));
        fragments.add(TravelShareListFragment.newIns(8, id));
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
        // The context passed in is used only to resolve these title strings.
        return context.getResources().getString(TITLES[position]);
    }
}
