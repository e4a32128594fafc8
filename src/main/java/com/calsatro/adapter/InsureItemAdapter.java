package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.ui.base.BaseAdapter;

import java.util.Arrays;

/**
 * The cover of the travel accident insurance on the insure screen, one row per item. The screen
 * gives it no data, so the items are fixed here.
 */
public class InsureItemAdapter extends BaseAdapter<String> {

    public InsureItemAdapter(Context context) {
        super(context);
        mDataList.addAll(Arrays.asList("意外身故/伤残", "意外医疗", "紧急救援"));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insure, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(mDataList.get(position));
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
