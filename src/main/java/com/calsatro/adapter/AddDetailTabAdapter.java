/*
 * Supplies a ViewPager with one AddDetailTabFragment per city of a single day's itinerary, and
 * titles each tab with that city's name. The constructor builds a fragment for each city the day
 * already has. addCity appends further cities and fragments in step, so the cities list and the
 * fragments list stay index-aligned. Because getItemPosition answers POSITION_NONE, each
 * notifyDataSetChanged makes the pager recreate its pages.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.diy.AddDetailTabFragment;

import java.util.ArrayList;

public class AddDetailTabAdapter extends FragmentStatePagerAdapter {
	private Context context;
	private ArrayList<Province.CityEntity> cities;
	private ArrayList<BaseFragment> fragments;
	private LineDesignInfo.TravelLineDayListEntity dayInfo;
	private int count;



	public AddDetailTabAdapter(FragmentManager fm, Context context, LineDesignInfo.TravelLineDayListEntity dayInfo) {
		super(fm);
		this.context = context;
		this.cities = dayInfo.getCityList();
		this.dayInfo = dayInfo;
		fragments = new ArrayList<>();
		for (int i = 0; i < cities.size(); i++) {
			fragments.add(AddDetailTabFragment.newIns(cities.get(i), dayInfo));
		}
	}

	/**
	 * Appends each city and its matching fragment at the same index, then notifies. With two new
	 * cities on a day of three, getCount goes from 3 to 5 and the new tabs sit at positions 3 and
	 * 4. Both lists must keep equal length and order, because getPageTitle indexes cities while
	 * getItem and getCount use fragments.
	 */
	public void addCity(ArrayList<Province.CityEntity> cities) {
		for (int i = 0; i < cities.size(); i++) {
			this.cities.add(cities.get(i));
            fragments.add(AddDetailTabFragment.newIns(cities.get(i), dayInfo));
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return cities.get(position).getName();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		return POSITION_NONE;
	}
}
