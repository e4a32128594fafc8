/*
 * Lists route orders and holds what the other two order adapters reuse: the row holder OrderHolder
 * and the statusText mapping. Each holder gets its click listeners once in
 * onCreateContentViewHolder, and those listeners read the adapter position when tapped.
 * onBindContentViewHolder fills the row through OrderHolder.bind and then sets the status label.
 * The row listener and the status listener are separate fields, and each is optional until set.
 */
package com.calsatro.ui.account.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.OrderList;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Route orders: line cover and title, order time, amount and status. A tap on a row goes to
 * itemClickListener, a tap on its status to itemViewListener.
 */
public class OrderRouteAdapter extends BaseAdapter<OrderList.ListEntity> {
    private itemClickListener mItemClickListener;
    private itemViewListener mItemViewListener;

    public OrderRouteAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface itemViewListener {
        void onViewClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnViewClickListener(itemViewListener listener) {
        this.mItemViewListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        final OrderHolder holder = new OrderHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on a row that has no adapter position are ignored.
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        // Because tvStatus has its own click listener it takes the tap, so a tap on the status
        // fires onViewClick and not onItemClick.
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemViewListener != null) {
                    mItemViewListener.onViewClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderHolder orderHolder = (OrderHolder) holder;
        OrderList.ListEntity order = mDataList.get(position);
        orderHolder.bind(mContext, order);
        // Route rows set only the status, so delete and comment stay hidden as bind left them.
        orderHolder.tvStatus.setText(statusText(order.getOrderStatus()));
    }

    /**
     * The same order states as the route order detail screen.
     */
    static String statusText(int orderStatus) {
        // Codes not listed, for example 2 or 3, return an empty string and leave the status blank.
        // Code 1 maps to the paid label here, while the equipment list gives 1 the
        // awaiting-shipment label.
        switch (orderStatus) {
            case -1:
                return "已关闭";
            case 0:
                return "待支付";
            case 1:
                return "已支付";
            case 97:
                return "退款失败";
            case 98:
                return "退款中";
            case 99:
                return "已退款";
            case 100:
                return "已完成";
            default:
                return "";
        }
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * One row of item_order_list, shared by the three order lists.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        /**
         * These are filled once in the constructor and read by the adapters on every bind.
         */
        MySimpleDraweeView ivCover;
        TextView tvTitle;
        TextView tvOrderTime;
        TextView tvAmount;
        TextView tvStatus;
        TextView tvDelete;
        TextView tvComment;

        OrderHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the inflated layout lacks, so item_order_list
            // must contain all seven ids.
            ivCover = (MySimpleDraweeView) itemView.findViewById(R.id.ivCover);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tvOrderTime);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
        }

        /**
         * Fills the parts every order row has; the delete and comment buttons start hidden.
         */
        void bind(Context context, OrderList.ListEntity order) {
            ivCover.setDraweeViewUrl(order.getCoverImage(), false, 75);
            tvTitle.setText(order.getTitle());
            // order_time and RMB are format strings, each given one argument: the creation time
            // here and the converted amount below.
            tvOrderTime.setText(String.format(context.getString(R.string.order_time), order.getCreateTime()));
            tvAmount.setText(String.format(context.getString(R.string.RMB), CommonUtils.doubleTrans2Int(order.getTotalAmount())));
            // Resetting both buttons on every bind means a recycled row never keeps a button from
            // the order it showed before. Only the equipment adapter turns them back on.
            tvDelete.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }
    }
}
