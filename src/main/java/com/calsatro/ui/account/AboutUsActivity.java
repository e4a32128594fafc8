/*
 * Shows the about-us screen, with a top bar title and a version line formatted from the app's
 * version name.
 */
package com.calsatro.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_about_us_01);
        // Binding must come after setContentView so that the @BindView lookup finds textView in
        // the inflated layout.
        ButterKnife.bind(this);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText(getResources().getString(R.string.account_about_us));
        textView.setText(String.format(getString(R.string.about_us_version), CommonUtils.getVersionName()));
    }
}
