/*
 * Fills item_room rows from the RoomEntity items in mDataList, and the ViewHolder keeps the name
 * and price views found once per row. The click listener is attached when a holder is created and
 * looks up the row's adapter position at click time. The picked mark comes only from the model's
 * isSelect through the row's selected state, so the caller changes the model and then rebinds.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The room types of a hotel in the room picker dialog: name and price, the picked one marked. A
 * tap on a row is reported with its position.
 */
public class RoomItemAdapter extends BaseAdapter<ViewSpotItem.ListEntity.RoomEntity> {
    private itemClickListener mItemClickListener;

    public RoomItemAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        // Set once per created holder rather than on each bind, so a recycled row keeps a single
        // listener whatever room it shows.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewSpotItem.ListEntity.RoomEntity room = mDataList.get(position);
        viewHolder.tvName.setText(room.name);
        // The price is turned into text with String.valueOf and then put into the RMB format
        // string from resources.
        viewHolder.tvPrice.setText(String.format(mContext.getString(R.string.RMB), String.valueOf(room.discountPrice)));
        // The selected state lets the row layout's drawables show the mark, and the adapter keeps
        // no selection of its own.
        viewHolder.itemView.setSelected(room.isSelect());
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }
}
