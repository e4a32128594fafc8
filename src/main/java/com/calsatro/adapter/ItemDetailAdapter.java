/*
 * Binds each place to a row showing its name, a tick taken from its select flag and, for picked
 * places, the planned start time. Each holder gets two click handlers, attached once: the whole
 * row reports to itemClickListener and the tick reports to tickClickListener. Both read the
 * position when the tap happens. The adapter never changes the select flag. The screen changes it
 * and asks for a redraw, and that rebind resets the tick from the flag.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Places of one kind (view spots, hotels, restaurants, products) to add to a day: name, the
 * planned time of a picked one, and a tick. A tap on the row opens the place (itemClickListener);
 * a tap on the tick asks to pick or drop it (tickClickListener), and the screen redraws the row.
 */
public class ItemDetailAdapter extends BaseAdapter<ViewSpotItem.ListEntity> {
    private itemClickListener mItemClickListener;
    private tickClickListener mTickClickListener;

    public ItemDetailAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface tickClickListener {
        void onTickClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setmTickClickListener(tickClickListener listener) {
        this.mTickClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        // The tick has its own handler, so a tap on it is reported to tickClickListener and not to
        // the row's listener. A CheckBox flips its shown state as soon as it is clicked; only a
        // rebind from the flag makes it match the data again.
        holder.cbTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTickClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mTickClickListener.onTickClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewSpotItem.ListEntity item = mDataList.get(position);
        viewHolder.tvName.setText(item.getName());
        // The tick is set from the flag on every bind, so a recycled row, or a tick the screen did
        // not accept, shows the data's state.
        viewHolder.cbTick.setChecked(item.isSelect());
        // The time is empty unless the place is picked and has a time. An unpicked or timeless
        // place therefore shows nothing, and a recycled row drops any old time.
        viewHolder.tvStartTime.setText(item.isSelect() && item.getStartTime() != null ? item.getStartTime() : "");
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStartTime;
        CheckBox cbTick;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
            cbTick = (CheckBox) itemView.findViewById(R.id.cbTick);
        }
    }
}
