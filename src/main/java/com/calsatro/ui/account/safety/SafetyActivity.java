/*
 * Account security menu with the nav bar enabled; tapping the pay-password entry opens the
 * pay-password screen through ActivityUtils.
 */
package com.calsatro.ui.account.safety;

import android.os.Bundle;

import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

public class SafetyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_safety);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("账号安全");
    }

    /**
     * Bound only to tvModifyPay, so the handler needs no view id check.
     */
    @OnClick({R.id.tvModifyPay})
    public void onViewClicked() {
        ActivityUtils.gotoPayPasswordActivity(this);
    }
}
