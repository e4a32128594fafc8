/*
 * Tabbed wallet section driven by an int type argument. WalletTabAdapter builds two list pages for
 * type and type + 1, and the sliding tab strip and ViewPager keep each other's selection in sync.
 * The recharge and withdraw actions stay visible only when type is 33, and recharge opens the
 * recharge screen. Instances must come from newIns, because both initContentView and the click
 * handler read type from the arguments bundle.
 */
package com.calsatro.ui.account.wallet;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.utils.ActivityUtils;

public class WalletFragment extends BaseFragment {
  @BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.tvRecharge) TextView tvRecharge;
  @BindView(R.id.tvWithDraw) TextView tvWithDraw;
  private WalletTabAdapter mAdapter;

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return inflater.inflate(R.layout.fragment_wallet, container, false);
  }

  @Override protected void initContentView() {
    mAdapter = new WalletTabAdapter(getChildFragmentManager(), getActivity(),
        getArguments().getInt("type"));
    viewPager.setAdapter(mAdapter);
    // There are only two pages, so a limit of 2 keeps both alive and switching tabs does not
    // rebuild either list.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setViewPager(viewPager);
    // Tab taps move the pager, and the page listener below moves the tab back, so a swipe or a tap
    // both leave the two in agreement.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

      @Override public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    // Any other type hides both actions. For example, type 320 shows only the two lists.
    if (getArguments().getInt("type") != 33) {
      tvRecharge.setVisibility(View.GONE);
      tvWithDraw.setVisibility(View.GONE);
    }
  }

  /**
   * Putting type in the arguments lets it survive fragment re-creation. A fragment made with the
   * bare constructor has no arguments, so getArguments().getInt would throw.
   */
  public static WalletFragment newIns(int type) {
    WalletFragment fragment = new WalletFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick({ R.id.tvRecharge, R.id.tvWithDraw }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvRecharge:
        ActivityUtils.gotoRechargeActivity(getActivity());
        break;
      case R.id.tvWithDraw:
        if (getArguments().getInt("type") == 33) {
        }
        break;
    }
  }
}
