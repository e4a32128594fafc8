package com.calsatro.ui.account.focus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity;

/**
 * What the user follows, one tab per kind: users, clubs, view spots, hotels, restaurants and
 * products, each a FocusListFragment of that follow type.
 */
public class FocusActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_focus);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("我的关注");
        viewPager.setAdapter(new FocusTabAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The follow types are those FocusListFragment opens: 8 user, 1 club, 3 view spot, 2 hotel,
     * 5 restaurant, 4 product.
     */
    private static class FocusTabAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"用户", "俱乐部", "景点", "酒店", "餐厅", "商品"};
        private final int[] TYPES = {8, 1, 3, 2, 5, 4};

        FocusTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FocusListFragment.newIns(TYPES[position]);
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
}
