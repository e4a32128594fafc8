/*
 * Shows the interphone screen: a title bar whose 使用指南 action opens the guide dialog, and a
 * container holding InterPhoneListFragment. The guide also opens by itself once, tracked by a flag
 * in Hawk storage.
 */
package com.calsatro.ui.interphone;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

/**
 * 对讲机: the user's lines with an interphone (InterPhoneListFragment). The guide shows on the first
 * visit and from the title bar's 使用指南.
 */
public class InterPhoneActivity extends BaseActivity {
    private static final String KEY_GUIDE_SHOWN = "interphone_guide_shown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_inter_phone);
        topNavBarView.setTitleText("对讲机");
        topNavBarView.setRightText("使用指南");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogFactory.showInterPhoneGuideDialog();
            }
        });
        // After recreation the fragment manager restores the list fragment itself, so adding it
        // here again would stack a second copy. The first-visit guide check also runs only on a
        // fresh start.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new InterPhoneListFragment());
            fragmentTransaction.commitAllowingStateLoss();
            if (!Hawk.get(KEY_GUIDE_SHOWN, false)) {
                // The flag is stored before the dialog opens, so later visits skip the guide even
                // if this one is cut short.
                Hawk.put(KEY_GUIDE_SHOWN, true);
                mDialogFactory.showInterPhoneGuideDialog();
            }
        }
    }
}
