/*
 * Lists three fixed order kinds, opens the orders screen when one is tapped, and closes when
 * ivFinish is tapped.
 */
package com.calsatro.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

/**
 * The older orders entry: a list of the order kinds, each opening the orders screen, under its
 * own title bar with a close button.
 */
public class OrderMainActivity extends BaseActivity {
    @BindView(R.id.lvItems)
    ListView lvItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_main);
        initContentView();
    }

    private void initContentView() {
        // The labels are hard-coded Chinese strings shown with the platform's one-line list item
        // layout.
        lvItems.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"线路订单", "旅行订单", "装备订单"}));
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are ignored, so every entry opens the same orders screen with no
                // kind passed along.
                ActivityUtils.gotoOrderActivity(OrderMainActivity.this);
            }
        });
    }

    @OnClick(R.id.ivFinish)
    void clickFinish() {
        // ivFinish simply finishes this activity.
        finish();
    }
}
