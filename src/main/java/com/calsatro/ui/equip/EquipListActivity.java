/*
 * Hosts EquipListFragment for one equipment id, titled by type: 1 gives the group-buy title, and
 * any other value gives the customized title. The fragment is added only when the container is
 * empty, so a recreated activity keeps the one the framework restored.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class EquipListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_equip_list);
        initContentView();
    }

    private void initContentView() {
        // Type defaults to 1, the group-buy title, when the extra is missing.
        int type = getIntent().getIntExtra("type", 1);
        String equipId = getIntent().getStringExtra("pid");
        String s = (1 == type) ? getString(R.string.equip_group_buy_activity) : getString(R.string.equip_customerized_activity);
        topNavBarView.setTitleText(s);
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, EquipListFragment.newIns(type, equipId));
            fragmentTransaction.commitAllowingStateLoss();
        }


    }
}
