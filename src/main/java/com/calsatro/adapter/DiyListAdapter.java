/*
 * Turns each custom trip request into a row of five text views: city, date range, person count,
 * average daily fee and a state label. Row taps go to an optional listener. The date, count and
 * fee texts are filled on each bind with String.format from string resource templates, so their
 * wording lives in resources. The state label comes from a switch on the status code. The adapter
 * only reads mDataList.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.HouseKeeper;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The user's custom trip requests: destination, dates, people, budget and state. A tap on a row
 * is reported with its position.
 */
public class DiyListAdapter extends BaseAdapter<HouseKeeper.ListEntity> {
    private itemClickListener mItemClickListener;

    public DiyListAdapter(Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_list, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no valid adapter position is dropped instead of being reported.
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
        HouseKeeper.ListEntity item = mDataList.get(position);
        viewHolder.tvDestination.setText(item.getCity());
        // date_range receives the start time first and the end time second, so the resource's
        // placeholders must follow that order.
        viewHolder.tvDate.setText(String.format(mContext.getString(R.string.date_range), item.getStartTime(), item.getEndTime()));
        viewHolder.tvNum.setText(String.format(mContext.getString(R.string.num), item.getPersonNum()));
        // A null fee sets an empty text, which also clears a recycled row. Otherwise intValue
        // drops any fraction, so 350.8 shows as 350, and that whole number is passed to the
        // template as a string.
        viewHolder.tvCost.setText(item.getAverageFee() == null ? ""
                : String.format(mContext.getString(R.string.averagefee_day), String.valueOf(item.getAverageFee().intValue())));
        // The states of the list's tabs: waiting, designed, cancelled.
        switch (item.getStatus()) {
            case 0:
                viewHolder.tvStatus.setText(R.string.diy_tab_not_custom);
                break;
            case 1:
                viewHolder.tvStatus.setText(R.string.diy_tab_has_custom);
                break;
            // Any status other than 0 or 1, such as 2 or -1, lands here and shows the cancelled
            // label.
            default:
                viewHolder.tvStatus.setText(R.string.diy_tab_cancle);
                break;
        }
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDestination;
        TextView tvDate;
        TextView tvNum;
        TextView tvCost;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvDestination = (TextView) itemView.findViewById(R.id.tvDestination);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            tvCost = (TextView) itemView.findViewById(R.id.tvCost);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
