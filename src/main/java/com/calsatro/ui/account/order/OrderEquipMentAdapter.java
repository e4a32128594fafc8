/*
 * Shows equipment orders in a RecyclerView list, reusing the route-order row holder.
 * onCreateContentViewHolder attaches the click listeners once per holder, and
 * onBindContentViewHolder fills the shared fields through OrderHolder.bind before it picks the
 * status label and which action buttons show. Both listener fields are read at tap time, so they
 * may be set before or after rows exist.
 */
package com.calsatro.ui.account.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.R;
import com.calsatro.model.OrderList;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Equipment orders. Finished and closed orders offer delete, and a successful one not yet
 * commented offers comment; taps on those go to ItemViewListener (the view tells which), a tap on
 * the row to itemClickListener.
 */
public class OrderEquipMentAdapter extends BaseAdapter<OrderList.ListEntity> {
    private itemClickListener mItemClickListener;
    private ItemViewListener mItemViewListener;

    public OrderEquipMentAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface ItemViewListener {
        void onViewClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemViewListener(ItemViewListener listener) {
        this.mItemViewListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        // The holder type is OrderRouteAdapter's, so this list depends on the ids that holder
        // looks up in item_order_list.
        final OrderRouteAdapter.OrderHolder holder = new OrderRouteAdapter.OrderHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when tapped, not captured here, so a
                // recycled holder reports the row it shows now. NO_POSITION, as for a row being
                // removed, is dropped.
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        // One listener serves both buttons, and the receiver tells delete from comment by the view
        // passed in.
        View.OnClickListener viewListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemViewListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemViewListener.onViewClick(view, holder.getAdapterPosition());
                }
            }
        };
        holder.tvDelete.setOnClickListener(viewListener);
        holder.tvComment.setOnClickListener(viewListener);
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRouteAdapter.OrderHolder orderHolder = (OrderRouteAdapter.OrderHolder) holder;
        OrderList.ListEntity order = mDataList.get(position);
        // bind hides delete and comment first, so the visibility set below is all that can show
        // them.
        orderHolder.bind(mContext, order);
        // The same states as the equipment order detail screen.
        String status;
        // Delete starts allowed and each in-progress state (0, 1, 2, 97, 98) turns it off. For
        // example, status 99 keeps delete on and gets the refunded label.
        boolean delete = true;
        switch (order.getOrderStatus()) {
            case -1:
                status = "已关闭";
                break;
            case 0:
                status = "待支付";
                delete = false;
                break;
            case 1:
                status = "待发货";
                delete = false;
                break;
            case 2:
                status = "待收货";
                delete = false;
                break;
            case 3:
            // 3 and 100 share the success label and both allow delete, but only 3 can show the
            // comment button below.
            case 100:
                status = "交易成功";
                break;
            case 97:
                status = "退款失败";
                delete = false;
                break;
            case 98:
                status = "退款中";
                delete = false;
                break;
            case 99:
                status = "已退款";
                break;
            // Any status not listed, for example 5, gets the cancelled label and keeps delete on.
            default:
                status = "已取消";
                break;
        }
        orderHolder.tvStatus.setText(status);
        orderHolder.tvDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        // Comment shows only for status exactly 3 with isComment other than 1. Status 3 with
        // isComment 0 therefore shows both delete and comment.
        orderHolder.tvComment.setVisibility(order.getOrderStatus() == 3 && order.getIsComment() != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
