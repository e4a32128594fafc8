/*
 * Builds the five pages of a tabbed pager whose titles come from the string resources in TITLES.
 * Only the second page receives the passed-in list entry. The first, fourth and fifth pages are
 * DemandFragments created with null, and the third is a DesignLineFragment.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.R;
import com.calsatro.model.HouseKeeper;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.diy.DemandFragment;
import com.calsatro.ui.diy.DesignLineFragment;

import java.util.ArrayList;

public class DiyEditTabAdapter extends FragmentStatePagerAdapter {
	/**
	 * Holds the titles by position. getCount uses this array's length, so it must stay the same
	 * size as the fragments list built in the constructor.
	 */
	private final Integer[] TITLES = {R.string.diy_tab_all, R.string.diy_tab_has_custom, R.string.diy_tab_not_custom, R.string.diy_tab_cancle, R.string.diy_tab_cancle};
	private Context context;
	private ArrayList<BaseFragment> fragments;

	public DiyEditTabAdapter(FragmentManager fm, Context context, HouseKeeper.ListEntity info) {
		super(fm);
		this.context = context;
		fragments = new ArrayList<>();
		fragments.add(DemandFragment.newIns(null));
		fragments.add(DemandFragment.newIns(info));
		fragments.add(new DesignLineFragment());
		fragments.add(DemandFragment.newIns(null));
		fragments.add(DemandFragment.newIns(null));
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
		// Resolves the resource id through the held context each time a title is requested.
		return context.getResources().getString(TITLES[position]);
	}
}
