/*
 * Renders line entries in BaseAdapter's content section and reports row taps and microphone taps
 * through two separate listeners. Each row shows a cover, a title and a date range built from the
 * line_date string, using the date parts of the start and end times. Both listeners are read at
 * tap time and may be null; a tap then does nothing.
 */
package com.calsatro.ui.interphone;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The travel lines that have an interphone: cover, title and dates. A tap on the row opens the
 * line; a tap on the microphone opens its interphone.
 */
public class InterPhoneAdapter extends BaseAdapter<LineEntity.ListEntity> {
    private itemClickListener mItemClickListener;
    private micClickListener mMicClickListener;

    public InterPhoneAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnMicClickListener(micClickListener listener) {
        mMicClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interphone_line, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LineEntity.ListEntity itemEntity = mDataList.get(position);
        viewHolder.ivCover.setDraweeViewUrl(itemEntity.getCoverImage(), true, 100);
        viewHolder.tvTitle.setText(itemEntity.getTitle());
        // line_date receives the start date and the end date as its two format arguments, in that
        // order.
        viewHolder.tvDate.setText(String.format(mContext.getString(R.string.line_date),
                dateOf(itemEntity.getStartTime()), dateOf(itemEntity.getEndTime())));
    }

    /**
     * "2018-05-01 08:30:00" to "2018-05-01".
     */
    private static String dateOf(String time) {
        // Null, and strings of ten characters or fewer, pass through unchanged; "2018-05-01" stays
        // as it is.
        return time != null && time.length() > 10 ? time.substring(0, 10) : time;
    }

    @Override
    public long getContentItemId(int position) {
        // Returns the position as the id, so ids follow list order.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MySimpleDraweeView ivCover;
        TextView tvTitle;
        TextView tvDate;
        ImageView ivMic;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = (MySimpleDraweeView) itemView.findViewById(R.id.ivCover);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            ivMic = (ImageView) itemView.findViewById(R.id.ivMic);
            // The row and the microphone share this holder as their listener; the microphone's own
            // listener takes its taps, so they do not also count as row taps.
            itemView.setOnClickListener(this);
            ivMic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are told apart by view identity; any view other than the microphone counts as a
            // row tap.
            if (v == ivMic) {
                if (mMicClickListener != null) {
                    // getLayoutPosition gives where the row is drawn, which can differ from the
                    // adapter position while updates are pending.
                    mMicClickListener.onMicClick(v, getLayoutPosition());
                }
            } else if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface micClickListener {
        void onMicClick(View view, int postion);
    }
}
