/*
 * A ListView adapter over a list of TravelLine. Count, items and ids come from the list, and each
 * row is either a recycled view or a newly inflated platform one-line row.
 */
package com.calsatro.ui.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calsatro.model.TravelLine;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the old route list. TravelLine exposes no fields, so each row is a plain
 * list row.
 */
public class TravelLineAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    private List<TravelLine> mTravelLines = new ArrayList<>();

    public TravelLineAdapter(Context context) {
        this.mContext = context;
    }

    public void setTravelLines(List<TravelLine> travelLines) {
        // Keeps the given list object itself, so later changes to it show on the next refresh. A
        // null list makes getCount throw.
        this.mTravelLines = travelLines;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTravelLines.size();
    }

    @Override
    public Object getItem(int position) {
        return mTravelLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is returned as it is; only a row's first use inflates one.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        return convertView;
    }
}
