/*
 * Supplies OrderActivity's pager with three fixed order-list fragments, created once in the
 * constructor and returned by position, each with a matching tab title.
 */
package com.calsatro.ui.account.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;

/**
 * The three order lists of OrderActivity: routes, travel bookings and equipment, in the tab order
 * setOrderCount uses for the badges.
 */
public class OrderTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Titles and fragments share indices 0 to 2. getCount uses the titles' length, so a new tab
     * needs both a title here and a fragment below.
     */
    private final String[] TITLES = {"线路订单", "旅行订单", "装备订单"};
    private ArrayList<RecyclerFragment> fragments;

    public OrderTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        // The instances live as long as the adapter, so getItem returns the same fragment object
        // for a position each time.
        fragments = new ArrayList<>();
        fragments.add(new OrderRouteFragment());
        fragments.add(new OrderTravelFragment());
        fragments.add(new OrderEquipMentFragment());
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
        return TITLES[position];
    }
}
