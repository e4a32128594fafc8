package com.calsatro.ui.base.recycler;

import android.support.v7.widget.GridLayoutManager;

import com.calsatro.ui.base.BaseAdapter;

/**
 * Lets the adapter's loading row span the whole grid width; every item takes one cell.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final BaseAdapter adapter;
    private final int column;

    public GridSpanSizeLookup(BaseAdapter adapter, int column) {
        this.adapter = adapter;
        this.column = column;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == BaseAdapter.TYPE_LOADING ? column : 1;
    }
}
