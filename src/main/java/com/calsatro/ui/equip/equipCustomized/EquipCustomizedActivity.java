/*
 * Shows a titled screen and places an equipment list fragment in the container view.
 */
package com.calsatro.ui.equip.equipCustomized;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.equip.EquipListFragment;

public class EquipCustomizedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;

        setContentView(R.layout.activity_equip_customized);

        initContentView();
    }

    private void initContentView() {
        //顶栏
        topNavBarView.setTitleText("订制活动进行中");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // The fragment is added only when the container is empty, so a recreated activity with a
        // restored fragment does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            fragmentTransaction.add(R.id.container, EquipListFragment.newIns(2, ""));
        }

        // This commits even after state has been saved, at the cost that the addition can be lost
        // if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
