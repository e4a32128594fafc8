/*
 * Pager adapter for two WalletListFragment pages: position 0 uses type and position 1 uses type +
 * 1, so 33 gives 33 and 34. getCount and the titles come from TITLES, so TITLES and fragments must
 * keep the same length.
 */
package com.calsatro.ui.account.wallet;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.R;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;

public class WalletTabAdapter extends FragmentStatePagerAdapter {
  private ArrayList<RecyclerFragment> fragments;
  private Context context;

  private final Integer[] TITLES = new Integer[] { R.string.income, R.string.usage_record };

  public WalletTabAdapter(FragmentManager fm, Context context, int type) {
    super(fm);
    this.context = context;
    fragments = new ArrayList<>();
    fragments.add(WalletListFragment.newIns(type));
    fragments.add(WalletListFragment.newIns(type + 1));
  }

  /**
   * Returns the instance built in the constructor; no new fragment is created per call.
   */
  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return TITLES.length;
  }

  @Override public CharSequence getPageTitle(int position) {
    return context.getResources().getString(TITLES[position]);
  }
}
