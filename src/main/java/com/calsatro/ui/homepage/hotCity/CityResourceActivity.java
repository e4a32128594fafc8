/*
 * Shows a city's resource list screen by adding a CityResourceFragment to the container on first
 * creation, passing the intent's "cityCode" string and its "type" int (default 0).
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

/**
 * 城市更多资源列表界面
 */

public class CityResourceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_resource);
        // Skipped on recreation because the fragment manager restores the fragment already added,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            initContentView();
        }
    }

    private void initContentView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, CityResourceFragment.newIns(getIntent().getStringExtra("cityCode"), getIntent().getIntExtra("type", 0)));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
