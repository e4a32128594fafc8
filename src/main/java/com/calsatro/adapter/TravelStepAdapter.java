/*
 * Fills item_travel_step rows, one per TravelLineDayListEntity, with four texts: a day label taken
 * from the row's position, the date, the day's cities and the day's stops. A day's lists may be
 * null, and that leaves the matching text empty or shows the prompt. The adapter registers no
 * click listener.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The days of a line being designed: day number (the row's place), date, cities and stops. Row
 * taps are handled by the list itself.
 */
public class TravelStepAdapter extends BaseAdapter<LineDesignInfo.TravelLineDayListEntity> {

    public TravelStepAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_step, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LineDesignInfo.TravelLineDayListEntity day = mDataList.get(position);
        // The label counts from the row position, not from the data, so row 0 shows 第1天. After a
        // day is removed, the later rows change their number only once they are rebound.
        viewHolder.tvDay.setText("第" + (position + 1) + "天");
        viewHolder.tvDate.setText(day.getDayTime());
        StringBuilder cities = new StringBuilder();
        if (day.getCityList() != null) {
            for (int i = 0; i < day.getCityList().size(); i++) {
                // A slash goes before every name except the first, so cities A, B and C give
                // "A/B/C".
                cities.append(i == 0 ? "" : "/").append(day.getCityList().get(i).getName());
            }
        }
        // With a null or empty city list the builder stays empty and the city text is blank.
        viewHolder.tvCity.setText(cities);
        StringBuilder items = new StringBuilder();
        if (day.getTravelLineDayItem() != null) {
            for (int i = 0; i < day.getTravelLineDayItem().size(); i++) {
                // Stops are joined the same way with " - ", so stops X and Y give "X - Y".
                items.append(i == 0 ? "" : " - ").append(day.getTravelLineDayItem().get(i).getName());
            }
        }
        // An empty result, from a null or empty stop list, shows the prompt to tap and add that
        // day's stops.
        viewHolder.tvItems.setText(items.length() == 0 ? "点击添加当天行程" : items);
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvDate;
        TextView tvCity;
        TextView tvItems;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            tvItems = (TextView) itemView.findViewById(R.id.tvItems);
        }
    }
}
