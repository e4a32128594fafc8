/*
 * Turns the theme list into pager pages. The constructor creates one HotThemeListFragment per
 * theme, passing each theme's id, and each theme's title becomes its tab label. getItem, getCount
 * and getPageTitle all index by the same position, so pages and titles stay aligned.
 */
package com.calsatro.ui.homepage.hotTheme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.SillyBaseFragment;

import java.util.ArrayList;

public class HotThemeTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<HomePageData.HotThemeEntity> mTags;
    private ArrayList<SillyBaseFragment> fragments;

    public HotThemeTabAdapter(FragmentManager fm, ArrayList<HomePageData.HotThemeEntity> tags) {
        super(fm);
        this.mTags = tags;
        fragments = new ArrayList<>();
        for (int i = 0; i < mTags.size(); i++) {
            fragments.add(HotThemeListFragment.newIns(mTags.get(i).getId()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages when no list is held.
        return mTags != null ? mTags.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTags.get(position).getTitle();
    }
}
