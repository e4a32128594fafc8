/*
 * Shows the points rules screen: turns on the shared top nav bar before inflating its layout, then
 * sets the bar's title.
 */
package com.calsatro.ui.account.wallet;

import android.os.Bundle;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class PointRuleActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    enableNavBar = true;
    setContentView(R.layout.activity_point_rule);
    initContentView();
  }

  private void initContentView() {
    topNavBarView.setTitleText("积分规则");
  }
}
