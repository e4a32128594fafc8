/*
 * Shows a list of series, each row with its name and a grid of second-level entries, and tracks
 * one selected entry across the whole list. The selection is a pair: the row position and the
 * entry's index inside that row's grid, both -1 when nothing is chosen. Each bind gives the row's
 * grid a fresh inner adapter that knows its row position. Tapping an entry writes the pair into
 * the outer adapter and rebinds every row, so the old highlight clears and the new one draws.
 */
package com.calsatro.ui.equip;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.view.NoScrollGridView;

import java.util.List;

public class SelectSeriesAdapter extends BaseAdapter<EquipSeriesList.SeriesBean> {

    /**
     * Row position of the selected entry, or -1 for none; only meaningful together with
     * mSelectSecond.
     */
    private int mSelectIndex = -1;
    /**
     * Index of the selected entry within that row's second-level list, or -1 for none.
     */
    private int mSelectSecond = -1;

    public SelectSeriesAdapter(Activity context) {
        super(context);
    }

    public void resetSelect() {
        mSelectIndex = -1;
        mSelectSecond = -1;
        // Rebinding every row returns any highlighted entry to the unselected colours.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public int getSelectSecond() {
        return mSelectSecond;
    }

    @Override
    public long getContentItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equip_series, parent, false);

        return new SeriesHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesHolder seriesHolder = (SeriesHolder) holder;

        EquipSeriesList.SeriesBean item = getItem(position);

        seriesHolder.tvSeriesName.setText(item.getName());
        //单独使用adapter处理选中
        SecondAdapter adapter = new SecondAdapter(seriesHolder.gvSecond.getContext());
        // The row position lets the inner adapter compare itself with mSelectIndex; without it
        // every grid would keep the default 0 and share row 0's highlight.
        adapter.setIndex(position);
        adapter.setSecondData(item.getSecond());
        seriesHolder.gvSecond.setAdapter(adapter);
    }

    /**
     * Grid adapter for one row's second-level entries. It reads and writes the outer adapter's
     * selection fields directly rather than keeping its own.
     */
    private class SecondAdapter extends android.widget.BaseAdapter {

        private List<EquipSeriesList.SeriesBean.SecondBean> mSecondData;

        private Context mContext;

        private int mIndex;

        SecondAdapter(Context context) {
            mContext = context;
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        public void setSecondData(List<EquipSeriesList.SeriesBean.SecondBean> data) {
            mSecondData = data;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mSecondData != null ? mSecondData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the index itself, not the SecondBean.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Reached only when getCount is non-zero, which requires a non-null list from
            // setSecondData.
            EquipSeriesList.SeriesBean.SecondBean item = mSecondData.get(i);

            SecondHolder holder;

            // Inflates a new cell only when the grid offers no view to reuse; a reused cell keeps
            // its SecondHolder in the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_second_series, null);
                holder = new SecondHolder(view);
                view.setTag(holder);
            } else {
                holder = (SecondHolder) view.getTag();
            }

            // Both parts must match: the pair (2, 1) highlights only the second entry of the third
            // row.
            if (mSelectIndex == mIndex && mSelectSecond == i) {
                //选中
                holder.tvName.setBackgroundResource(R.drawable.bg_blue_corner_5_radius);
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
            } else {
                //没选中
                holder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_series_bg));
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_series_text));
            }
            holder.tvName.setText(item.getName());
            // The listener is replaced on every call, so a reused cell reports its current index
            // i.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectIndex = mIndex;
                    mSelectSecond = i;
                    // Notifying the outer adapter rebinds all rows, which builds new inner
                    // adapters and redraws every grid with the new selection.
                    SelectSeriesAdapter.this.notifyDataSetChanged();
                }
            });

            return view;
        }

        private class SecondHolder {
            TextView tvName;

            SecondHolder(View view) {
                tvName = (TextView) view.findViewById(R.id.tvName);
            }
        }
    }

    /**
     * Its two fields are filled by ButterKnife.bind through the generated binding class.
     */
    public static class SeriesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSeriesName)
        protected TextView tvSeriesName;
        @BindView(R.id.gvSecond)
        protected NoScrollGridView gvSecond;

        public SeriesHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
