/*
 * Binds the Province items of the BaseAdapter's mDataList into item_province rows and tracks one
 * highlighted row index in selectPosition. A tap only forwards the row's position to the optional
 * listener, so the caller decides whether to move the highlight by calling setSelect. The colours
 * and the count badge are worked out again on every bind from selectPosition and the province's
 * own select count.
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
 * The province column of the city picker: the selected province is highlighted, and a province
 * with picked cities shows how many.
 */
public class ProvinceAdapter extends BaseAdapter<Province> {

    private provinceItemClickListener mItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any setSelect call; nothing here moves
     * it when rows are added or removed.
     */
    private int selectPosition = 0;

    public interface provinceItemClickListener {
        void onProvinceItemClick(View view, int postion);
    }

    public ProvinceAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(provinceItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Highlights the province at position instead of the previous one.
     */
    public void setSelect(int position) {
        int old = selectPosition;
        selectPosition = position;
        // Only the two affected rows are rebound: the old one loses its colours and the new one
        // gains them. Moving from 2 to 5 refreshes rows 2 and 5, and the same position twice just
        // refreshes that row.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Province province = mDataList.get(position);
        boolean selected = position == selectPosition;
        // White background with primary-coloured text marks the selected row; every other row
        // takes the series background and the plain province text colour.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.color_series_bg));
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
        tvName.setText(province.getName());
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorPrimary : R.color.color_province_text));
        TextView tvCount = (TextView) holder.itemView.findViewById(R.id.tvCount);
        // The badge shows only for a positive count, so a province with no picked cities shows
        // just its name.
        tvCount.setVisibility(province.getSelectCount() > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(province.getSelectCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The position is read at click time, not captured at bind, so the listener
                    // still gets the row's current place after the list shifts.
                    mItemClickListener.onProvinceItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
