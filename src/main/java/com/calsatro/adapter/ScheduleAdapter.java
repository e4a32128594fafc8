/*
 * Fills item_schedule rows from one day's TravelLineDayItemEntity items in list order, with a
 * ViewHolder that keeps the name and time views. Only the time view is clickable, and its listener
 * is set once per holder and reports the row's current adapter position. An empty start time shows
 * a prompt instead, so the caller sets the time on the item and rebinds the row to show it.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The stops of one day, in order: name and start time. A tap on the time asks for a new one
 * (itemDateClickListener, with the row position).
 */
public class ScheduleAdapter extends BaseAdapter<LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity> {
    private itemDateClickListener mDateClickListener;

    public ScheduleAdapter(Context context) {
        super(context);
    }

    public interface itemDateClickListener {
        void onItemDateClick(View view, int postion);
    }

    public void setOnItemDateClickListener(itemDateClickListener listener) {
        this.mDateClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is NO_POSITION while the row is being removed or the data
                // change has not been laid out yet. This check keeps -1 from reaching the
                // listener, which would otherwise index the list with it.
                if (mDateClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mDateClickListener.onItemDateClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity item = mDataList.get(position);
        viewHolder.tvName.setText(item.getName());
        // TextUtils.isEmpty treats null and "" alike, and both show the "设置时间" prompt in place of
        // a time.
        viewHolder.tvTime.setText(TextUtils.isEmpty(item.getStartTime()) ? "设置时间" : item.getStartTime());
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
