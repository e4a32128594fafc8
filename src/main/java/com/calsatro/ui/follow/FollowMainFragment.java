/*
 * Hosts the follow tab: a title bar with no back arrow over a SlidingTabLayout and a ViewPager
 * filled by FollowTabAdapter. The two listeners keep tab and page in step both ways, with a tab
 * selection moving the pager and a page swipe moving the tab highlight.
 */
package com.calsatro.ui.follow;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.adapter.FollowTabAdapter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.base.TopNavBar;

public class FollowMainFragment extends BaseFragment {

    @BindView(R.id.base_navbar)
    TopNavBar baseNavbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FollowTabAdapter adapter;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_main, container, false);
    }

    @Override
    protected void initContentView() {
        ButterKnife.bind(baseNavbar);

        baseNavbar.setTitleText(getString(R.string.tab_follow));
        baseNavbar.hideNavBack();

        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        adapter = new FollowTabAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching among them
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);

        // Tapping a tab moves the pager to the same index; reselecting the current tab is ignored.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
