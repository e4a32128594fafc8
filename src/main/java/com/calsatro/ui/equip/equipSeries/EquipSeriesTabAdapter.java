/*
 * Supplies a pager with one equipment-list fragment per series. All fragments are created up front
 * in the constructor, and page titles are read from the same series list. Position i in the
 * fragment list and in the series list must therefore name the same series.
 */
package com.calsatro.ui.equip.equipSeries;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.EquipSeriesList;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;

public class EquipSeriesTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<RecyclerFragment> fragments;
    private Context context;
    private EquipSeriesList equipSeriesList;

    public EquipSeriesTabAdapter(FragmentManager fm, Context context, EquipSeriesList list, String mThemeId) {
        super(fm);
        this.context = context;
        equipSeriesList = list;
        fragments = new ArrayList<>();
        // Each entry is cast to SeriesBean, and its id is paired with the shared theme id to build
        // that tab's fragment. For example, 3 series give 3 fragments at positions 0 to 2.
        for (int i = 0; i < list.getList().size(); i++) {
            fragments.add(EquipSeriesListFragment.newIns(mThemeId,
                    ((EquipSeriesList.SeriesBean) list.getList().get(i)).getId()));
        }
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
        // The title is looked up by position in the list the fragments were built from, so tab i
        // shows the name of the series that fragment i loads.
        return ((EquipSeriesList.SeriesBean) equipSeriesList.getList().get(position)).getName();
    }
}
