/*
 * Hosts the point-list fragment for one travel line under a destination title bar, passing on the
 * intent's travelLineId string extra.
 */
package com.calsatro.ui.interphone.travelLinePoint;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class TravelLinePointActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_travel_line_point);
        topNavBarView.setTitleText("目的地");
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return;

        FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, TravelLinePointListFragment.newInstance(getIntent().getStringExtra("travelLineId")));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
