/*
 * Renders the sign-up entries in mDataList as rows of item_apply_list and forwards row taps to a
 * listener set through setOnItemClickListener. onCreateContentViewHolder attaches one click
 * handler per inflated row, and that handler reads the holder's adapter position at tap time.
 * onBindContentViewHolder fills the avatar, the name with counts, the phone and the join time. It
 * then picks a status label and color from the join status and, once joined, the order status.
 */
package com.calsatro.ui.diy.apply;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.ApplyList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.utils.TimeUtils;

/**
 * The sign-ups of a line: who, how many adults and children, phone, when, and the state, as on
 * the sign-up detail screen. A tap on a row is reported with its position.
 */
public class ApplyListAdapter extends BaseAdapter<ApplyList.ListEntity> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private itemClickListener mItemClickListener;

    public ApplyListAdapter(Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_list, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        // The handler is set once per holder rather than on every bind, and it asks the holder for
        // its position when tapped, so a recycled or moved row reports where it is now, not where
        // it was first bound.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION is returned while a row is being removed or the data has changed
                // before the next layout; such taps are dropped rather than reported with -1.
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
        ApplyList.ListEntity item = mDataList.get(position);
        viewHolder.ivAvatar.setRoundAvatarUrl(item.getAvatarImage());
        // apply_subtitle is formatted with the adult count first and the child count second, then
        // appended straight after the nickname, so any separator has to live in the string
        // resource.
        viewHolder.tvName.setText(item.getNickName() + String.format(mContext.getString(R.string.apply_subtitle),
                item.getAdultNum(), item.getChildNum()));
        viewHolder.tvPhone.setText(String.format(mContext.getString(R.string.phone_string), item.getPhone()));
        // The pattern gives four-digit year, two-digit month and day separated by dots, then a
        // 24-hour hour and minutes.
        viewHolder.tvDate.setText(TimeUtils.getTime("yyyy.MM.dd HH:mm", item.getJoinTime()));
        // These defaults stand when no case matches: an unknown join status, or a join status of 1
        // with an order status outside -1 to 1, leaves an empty label in grey_99.
        String status = "";
        int color = R.color.grey_99;
        // Join status -1 shows "已拒绝" in grey and 0 shows "待确认" in red_fd. For a join status of 1
        // the order status decides: -1 shows "已拒绝" in grey, 0 shows "已同意" in colorPrimary, and 1
        // shows "已付款" in red_ff4a. For example, join 1 with order 1 gives "已付款" in red_ff4a.
        switch (item.getJoinStatus()) {
            case -1:
                status = "已拒绝";
                break;
            case 0:
                status = "待确认";
                color = R.color.red_fd;
                break;
            case 1:
                switch (item.getOrderStatus()) {
                    case -1:
                        status = "已拒绝";
                        break;
                    case 0:
                        status = "已同意";
                        color = R.color.colorPrimary;
                        break;
                    case 1:
                        status = "已付款";
                        color = R.color.red_ff4a;
                        break;
                }
                break;
        }
        viewHolder.tvStatus.setText(status);
        // color holds a resource ID, so it is resolved through ContextCompat.getColor first;
        // passing the ID straight to setTextColor would be read as a color value.
        viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, color));
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Holds the five row views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        MySimpleDraweeView ivAvatar;
        TextView tvName;
        TextView tvPhone;
        TextView tvDate;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (MySimpleDraweeView) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
