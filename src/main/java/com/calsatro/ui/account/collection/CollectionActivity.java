/*
 * Opens the collection screen with the nav bar on, sets its title, and puts the two collection
 * tabs into a pager under a sliding tab strip.
 */
package com.calsatro.ui.account.collection;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity;

/**
 * The user's collection: collected lines and collected travel notes, one tab each.
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_collection);
        // Runs after setContentView because tabLayout and viewPager are bound from the content
        // view.
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("我的收藏");
        viewPager.setAdapter(new CollectionTabAdapter(getSupportFragmentManager(), this));
        // Attached after the adapter is set so the strip can read the pager's page titles.
        tabLayout.setViewPager(viewPager);
    }
}
