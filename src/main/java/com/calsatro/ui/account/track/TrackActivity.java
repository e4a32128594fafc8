/*
 * Shows the track layout under the nav bar with its title set and holds no other logic.
 */
package com.calsatro.ui.account.track;

import android.os.Bundle;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class TrackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_track);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("自驾轨迹");
    }

}
