/*
 * Lists travel booking orders using OrderRouteAdapter's row holder and status labels. Each holder
 * gets a row click listener once, and each bind fills the shared fields and sets the label from
 * OrderRouteAdapter.statusText.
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
 * Travel booking orders, in the same rows as the route orders. A tap on a row is reported with
 * its position.
 */
public class OrderTravelAdapter extends BaseAdapter<OrderList.ListEntity> {
    private itemClickListener mItemClickListener;

    public OrderTravelAdapter(Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        // OrderHolder and statusText are package-private in OrderRouteAdapter, so this adapter has
        // to stay in the same package.
        final OrderRouteAdapter.OrderHolder holder = new OrderRouteAdapter.OrderHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so setting it later still takes effect. The
                // position is whatever getAdapterPosition gives at that moment.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRouteAdapter.OrderHolder orderHolder = (OrderRouteAdapter.OrderHolder) holder;
        OrderList.ListEntity order = mDataList.get(position);
        // bind hides delete and comment and nothing here shows them, so travel rows never have
        // these buttons.
        orderHolder.bind(mContext, order);
        // Codes that statusText does not list give an empty label, so status 3 shows a blank
        // status.
        orderHolder.tvStatus.setText(OrderRouteAdapter.statusText(order.getOrderStatus()));
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
