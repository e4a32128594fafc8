/*
 * Shows each city's name in a cell and reports taps to an optional listener. The cell's background
 * and text colours come from the city's select flag. The adapter never changes that flag itself.
 * The screen sets it on the entities and must then ask for a redraw so the colours follow.
 */
package com.calsatro.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The city grid of the city picker; picked cities are shown selected.
 */
public class CityAdapter extends BaseAdapter<Province.CityEntity> {

    private cityItemClickListener mItemClickListener;

    public interface cityItemClickListener {
        void onCityItemClick(View view, int postion);
    }

    public CityAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(cityItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder. The name view is looked up again on each bind.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
        tvName.setText(mDataList.get(position).getName());
        boolean selected = mDataList.get(position).isSelect();
        // Both colours are set on every bind, so a recycled cell drops the previous city's
        // selected look.
        tvName.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.bg_tab_select : R.color.color_series_bg));
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.text_tab_select : R.color.text_tab_unselect));
        // Each bind replaces the previous listener. The listener reads the layout position when
        // the tap happens, rather than capturing the position this bind was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onCityItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
