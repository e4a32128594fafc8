/*
 * Hosts the club-authorised route list. It turns on the top navigation bar, sets its title, and
 * adds a ClubLineListFragment to R.id.container, created with the "id" string extra from the
 * launching intent.
 */
package com.calsatro.ui.ijia.clubLine;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class ClubLineActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before setContentView; presumably the base activity reads it when the
        // content view is set.
        enableNavBar = true;
        setContentView(R.layout.activity_club_line);
        initContentView();
    }


    private void initContentView() {
        topNavBarView.setTitleText("俱乐部授权线路");

        // After recreation the fragment manager restores the existing fragment, so this check
        // stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, ClubLineListFragment.newIns(getIntent().getStringExtra("id")));
        fragmentTransaction.commitAllowingStateLoss();
    }

}
