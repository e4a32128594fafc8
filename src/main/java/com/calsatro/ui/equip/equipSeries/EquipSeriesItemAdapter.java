/*
 * A recycler adapter for equipment rows, shared by the search list and the per-series lists. It
 * inflates one row layout, fills it from each EquipList.EquipBean, and forwards row taps through
 * the ItemClickListener given to setOnItemClickListener. Each holder captures that listener when
 * it is created.
 */
package com.calsatro.ui.equip.equipSeries;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.EquipList;
import com.calsatro.ui.base.BaseAdapter;

public class EquipSeriesItemAdapter extends BaseAdapter<EquipList.EquipBean> {

    /**
     * Set the listener before rows are created. Each holder keeps the value it received at
     * creation, so changing it later does not reach existing holders.
     */
    private ItemClickListener mListener;

    public EquipSeriesItemAdapter(Activity context) {
        super(context);
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public long getContentItemId(int position) {
        // Item ids equal adapter positions, so an item that moves in the data gets a new id.
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_equip, parent, false);
        return new EquipViewHolder(view, mListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        EquipViewHolder equipHolder = (EquipViewHolder) holder;

        EquipList.EquipBean item = mDataList.get(position);
        equipHolder.ivCover.setRoundDraweeViewUrl(item.getCoverImage(), 5, 90);
        // tvPrice shows the discount price and tvDiscountPrice shows the full price struck
        // through. Both are formatted with the RMB string after doubleTrans2Int.
        equipHolder.tvPrice.setText(String.format(mContext.getString(R.string.RMB), CommonUtils.doubleTrans2Int(item.getDiscountPrice())));
        Spanny discountSpanny = new Spanny(String.format(mContext.getString(R.string.RMB), CommonUtils.doubleTrans2Int((item.getPrice()))), new StrikethroughSpan());
        equipHolder.tvDiscountPrice.setText(discountSpanny);
        equipHolder.tvName.setText(item.getName());
        equipHolder.tvDescription.setText(item.getEquipIntroduce());
        // Each badge is hidden when its flag is 0 and shown for any other value. Both branches are
        // needed because recycled holders keep the visibility of the previous row, for example a
        // row with isGroupBuying 1 followed by one with 0.
        if (item.getIsGroupBuying() == 0) {
            equipHolder.tvGroup.setVisibility(View.GONE);
        } else {
            equipHolder.tvGroup.setVisibility(View.VISIBLE);
        }

        if (item.getIsCustomized() == 0) {
            equipHolder.tvCustomized.setVisibility(View.GONE);
        } else {
            equipHolder.tvCustomized.setVisibility(View.VISIBLE);
        }

        if (item.getIsRetail() == 0) {
            equipHolder.tvRetail.setVisibility(View.GONE);
        } else {
            equipHolder.tvRetail.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Holds the row's views and reports clicks on the whole row.
     */
    public static class EquipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCover)
        protected MySimpleDraweeView ivCover;
        @BindView(R.id.tvPrice)
        protected TextView tvPrice;
        @BindView(R.id.tvName)
        protected TextView tvName;
        @BindView(R.id.tvDescription)
        protected TextView tvDescription;
        @BindView(R.id.tvGroup)
        protected TextView tvGroup;
        @BindView(R.id.tvCustomized)
        protected TextView tvCustomized;
        @BindView(R.id.tvRetail)
        protected TextView tvRetail;
        @BindView(R.id.tvDiscountPrice)
        TextView tvDiscountPrice;
        private ItemClickListener mItemClickListener;

        public EquipViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener, taps are ignored. Otherwise the holder's layout position is
            // reported, and callers use it as an index into the adapter's items.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
