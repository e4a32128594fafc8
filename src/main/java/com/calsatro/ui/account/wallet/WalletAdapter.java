package com.calsatro.ui.account.wallet;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The two wallet pages: page 0 the balance (type 33), page 1 the points (type 320). The pages
 * have no titles; WalletActivity switches them with its own header.
 */
public class WalletAdapter extends FragmentStatePagerAdapter {
    private ArrayList<WalletFragment> fragments;

    public WalletAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(WalletFragment.newIns(33));
        fragments.add(WalletFragment.newIns(320));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
