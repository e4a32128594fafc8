/*
 * Hosts the tabbed list screen: a ViewPager filled by DiyTabAdapter, mirrored by a sliding tab
 * strip, under a nav bar whose right-hand text opens the edit screen. The tab strip and the pager
 * each forward selection changes to the other, so either one can drive the current page.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.adapter.DiyTabAdapter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

public class DiyListActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private DiyTabAdapter adapter;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, ahead of initContentView, which uses topNavBarView.
        enableNavBar = true;
        setContentView(R.layout.activity_diy_list);
        initContentView();
    }


    private void initContentView() {
        topNavBarView.setTitleText("管家订制");
        topNavBarView.setRightText("新增订制");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes null as the entity; EditDiyActivity treats a null entity as creating a
                // new entry, starting at its first step.
                ActivityUtils.gotoEditDiyActivity(DiyListActivity.this, null);
            }
        });
        adapter = new DiyTabAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the tab highlight, which completes the two-way link with the
                // listener above.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


    }


}
