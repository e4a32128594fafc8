/*
 * Lists places from the map search by name and address, and marks one row, tracked by selectIndex.
 * New data resets the mark to row 0. setSelect moves the mark and redraws every row so the old
 * mark clears. A tap only reports its position and never moves the mark, so the screen has to call
 * setSelect.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calsatro.R;
import com.calsatro.ui.base.BaseAdapter;

import java.util.List;

/**
 * Places near the map centre or found by a search: name and address, one of them picked (the
 * first after new data). A tap on a row is reported with its position; the screen then picks it
 * with setSelect.
 */
public class GatheringLocationAdapter extends BaseAdapter<PoiInfo> {
    private itemClickListener mItemClickListener;
    /**
     * Index of the marked row, starting at 0. It is never checked against the list size, so an
     * empty list simply shows no mark.
     */
    private int selectIndex;

    public GatheringLocationAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void setData(List<PoiInfo> data) {
        // Reset before super.setData, so any redraw that call triggers already marks row 0 and not
        // the old index.
        selectIndex = 0;
        super.setData(data);
    }

    public void setSelect(int position) {
        selectIndex = position;
        // Every row is redrawn because both the old and the new row change. Going from 0 to 2
        // hides row 0's mark and shows row 2's.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gathering_location, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PoiInfo poi = mDataList.get(position);
        viewHolder.tvName.setText(poi.name);
        viewHolder.tvAddress.setText(poi.address);
        // INVISIBLE rather than GONE keeps the mark's space, so marked and unmarked rows have the
        // same layout.
        viewHolder.ivSelect.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;
        ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
        }
    }
}
