/*
 * Hosts the address list screen: it sets the base activity's enableNavBar flag, inflates the
 * address list layout and titles the top bar.
 */
package com.calsatro.ui.account.address;

import android.os.Bundle;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class AddressListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_address_list);
        initContentView();
    }
    private void initContentView(){
        topNavBarView.setTitleText("我的收货地址");
    }
}
