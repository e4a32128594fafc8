/*
 * Shows the pending-state layout under the nav bar, titled by the intent's "title" extra, which
 * leaves the title null if absent.
 */
package com.calsatro.ui.common;

import android.os.Bundle;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class PendingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_pending);

        topNavBarView.setTitleText(getIntent().getStringExtra("title"));
    }
}
