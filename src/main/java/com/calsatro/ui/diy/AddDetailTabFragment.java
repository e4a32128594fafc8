/*
 * Shows one city's page in the day editor. It reads the city and day from its arguments and shows
 * four DetailFragment pages for that city, switched by a bottom tab bar. The pages are built once
 * with the type codes 3, 2, 5 and 4, in the same order as the view spot, hotel, restaurant and
 * product tabs, so tab position and page type must be changed together. Instances should come from
 * newIns, which fills the arguments that initContentView reads.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.view.AddDetailItemView;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 添加当日行程
 */

public class AddDetailTabFragment extends BaseFragment {
    private Province.CityEntity cityEntity;
    private LineDesignInfo.TravelLineDayListEntity dayInfo;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.addTabLayout)
    protected PageBottomTabLayout mTabLayout;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_detail_tab, container, false);
    }

    @Override
    protected void initContentView() {
        // getArguments is null unless the fragment was made by newIns, and a null cityEntity
        // throws on getCityCode below.
        cityEntity = (Province.CityEntity) getArguments().getSerializable("cityEntity");
        dayInfo = (LineDesignInfo.TravelLineDayListEntity) getArguments().getSerializable("dayInfo");

        ArrayList<RecyclerFragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(DetailFragment.newIns(cityEntity.getCityCode(), 3,dayInfo));
        fragmentArrayList.add(DetailFragment.newIns(cityEntity.getCityCode(), 2,dayInfo));
        fragmentArrayList.add(DetailFragment.newIns(cityEntity.getCityCode(), 5,dayInfo));
        fragmentArrayList.add(DetailFragment.newIns(cityEntity.getCityCode(), 4,dayInfo));
        // A limit of four covers all four pages, so none is destroyed while switching tabs and
        // their selections stay in memory.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances rather than new ones, so each position always
                // maps to the same page.
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });
        NavigationController navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.ic_tab_view_spot, R.mipmap.ic_tab_view_spot, getResources().getString(R.string.view_spot)))
                .addItem(newItem(R.mipmap.ic_tab_hotel, R.mipmap.ic_tab_hotel, getResources().getString(R.string.hotel)))
                .addItem(newItem(R.mipmap.ic_tab_restaurant, R.mipmap.ic_tab_restaurant, getResources().getString(R.string.restaurant)))
                .addItem(newItem(R.mipmap.ic_tab_product, R.mipmap.ic_tab_product, getResources().getString(R.string.product))).build();
        // Links tab taps and page swipes, so the bar's item order must match fragmentArrayList.
        navigationController.setupWithViewPager(mViewPager);

    }

    /**
     * Builds one bottom tab item. Both icon arguments are the same at every call above, so only
     * the label colour changes when a tab is checked, from grey_99 to colorPrimary.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        AddDetailItemView normalItemView = new AddDetailItemView(getActivity());
        normalItemView.setCustom(true);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(getActivity(), R.color.grey_99));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        return normalItemView;
    }

    /**
     * Packs the city and the day into the arguments bundle, so both survive fragment recreation
     * and are read back in initContentView.
     */
    public static AddDetailTabFragment newIns(Province.CityEntity cityEntity, LineDesignInfo.TravelLineDayListEntity dayInfo) {
        AddDetailTabFragment fragment = new AddDetailTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityEntity", cityEntity);
        bundle.putSerializable("dayInfo", dayInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
}
