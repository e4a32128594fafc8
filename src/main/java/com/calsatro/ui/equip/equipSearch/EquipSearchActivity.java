/*
 * Hosts the search screen by placing one EquipSearchFragment into the container view.
 */
package com.calsatro.ui.equip.equipSearch;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class EquipSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_search);
        // Adding the fragment only on a fresh start keeps a recreated activity from stacking a
        // second fragment over the one the fragment manager restores.
        if (savedInstanceState == null) initContentView();
    }


    private void initContentView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, new EquipSearchFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
