/*
 * Feeds a pager with an overview page followed by one page per day of a line, taking the day count
 * from LineDetail.getDays().
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.LineDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.travelLineDetail.DayFragment;
import com.calsatro.ui.travelLineDetail.TotalFragment;

import java.util.ArrayList;

public class LineDetailTabAdapter extends FragmentStatePagerAdapter {
	private Context context;
	private ArrayList<BaseFragment> fragments;
	private int count;

	public LineDetailTabAdapter(FragmentManager fm, Context context, LineDetail lineDetail) {
		super(fm);
		this.context = context;
		fragments = new ArrayList<>();
		count = lineDetail.getDays();
		fragments = new ArrayList<>();
		fragments.add(TotalFragment.newIns(lineDetail));
		// Day fragments receive 1-based day numbers. With 3 days the list holds the total page
		// plus days 1, 2 and 3 at positions 1 to 3.
		for (int i = 0; i < count; i++) {
			fragments.add(DayFragment.newIns(lineDetail, i + 1));
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// Adds one for the overview page at position 0.
		return count + 1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 gets a fixed overview title. Any other position embeds its own number, which
		// equals the day number because day pages start at position 1.
		return position == 0 ? "总览" : "第" + position + "天";
	}
}
