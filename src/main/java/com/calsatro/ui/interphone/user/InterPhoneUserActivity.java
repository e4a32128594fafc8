/*
 * Hosts the interphone user list: after the base activity is set up it applies the layout and
 * title, then places an InterPhoneUserListFragment in R.id.container.
 */
package com.calsatro.ui.interphone.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class InterPhoneUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_inter_phone_user);
        topNavBarView.setTitleText("添加用户");
        // A non-null bundle means the fragment manager restores the earlier fragment, so adding
        // one here again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.container, new InterPhoneUserListFragment());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
