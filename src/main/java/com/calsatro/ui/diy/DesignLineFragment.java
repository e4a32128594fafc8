/*
 * Shows a vertical, swipe-menu-capable list backed by LineAdapter, with one fixed header view
 * added above its items once the content view is set up.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.ui.base.BaseFragment;

public class DesignLineFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    protected SwipeMenuRecyclerView recyclerView;
    private LineAdapter mAdapter;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_design_line, viewGroup, false);
    }

    @Override
    protected void initContentView() {
        mAdapter = new LineAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // The header is inflated against recyclerView with attachToRoot false, so it gets the
        // list's layout parameters while the list, not the inflater, adds it.
        View headerView = getLayoutInflater().inflate(R.layout.item_header_design_line, recyclerView, false);
        recyclerView.addHeaderView(headerView);
    }
}
