/*
 * Shows the policy holder information screen. It sets the title and fills a vertical list through
 * a PolicyHolderAdapter.
 */
package com.calsatro.ui.insurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.adapter.PolicyHolderAdapter;
import com.calsatro.ui.base.BaseActivity;

/**
 * 投保人信息
 */

public class InsureDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PolicyHolderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;
        setContentView(R.layout.activity_insure_detail);

        initContentView();
    }

    private void initContentView(){
        topNavBarView.setTitleText("投保人信息");
        // The adapter is given the RecyclerView as well as the context, and is attached after the
        // vertical LinearLayoutManager is set.
        mAdapter=new PolicyHolderAdapter(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }
}
