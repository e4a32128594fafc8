/*
 * Screen that shows the travel-share appreciation list: it turns on the nav bar, sets the title,
 * and on first creation adds an AppreciateListFragment built from the intent's "id" extra into the
 * container.
 */
package com.calsatro.ui.travelShare.appreciate;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class AppreciateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;
        setContentView(R.layout.activity_appreciate);
        topNavBarView.setTitleText("欣赏游记");

        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it here again would stack a second list.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            AppreciateListFragment fragment = AppreciateListFragment.newIns(getIntent().getStringExtra("id"));
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

    }
}
