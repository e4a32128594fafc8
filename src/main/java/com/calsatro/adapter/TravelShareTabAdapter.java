/*
 * Gives a pager one TravelShareListFragment per tag, titled with the tag's name and created
 * through newIns with 9 and the tag's id.
 */
package com.calsatro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.Tags;
import com.calsatro.ui.base.SillyBaseFragment;
import com.calsatro.ui.travelShare.TravelShareListFragment;

import java.util.ArrayList;

public class TravelShareTabAdapter extends FragmentStatePagerAdapter {
	private ArrayList<SillyBaseFragment> fragments;
	private ArrayList<Tags.TagBean> mTags;


	public TravelShareTabAdapter(FragmentManager fm, ArrayList<Tags.TagBean> tags) {
		super(fm);
		mTags = tags;
		fragments = new ArrayList<>();
		// Fragments are built only here, so the tag list must not grow afterwards: getCount reads
		// its size while getItem indexes this fixed list.
		for (int i = 0; i < mTags.size(); i++) {
			TravelShareListFragment travelShareListFragment = new TravelShareListFragment();
			travelShareListFragment.setTagId(tags.get(i).getId());
			fragments.add(TravelShareListFragment.newIns(9,mTags.get(i).getId()));
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null tag list counts as zero pages.
		return mTags != null ? mTags.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTags.get(position).getName();
	}


}
