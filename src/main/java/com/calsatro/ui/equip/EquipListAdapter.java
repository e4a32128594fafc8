/*
 * Shows equipment offers as RecyclerView cards built from the EquipDetail items in mDataList,
 * which BaseAdapter holds. onCreateContentViewHolder inflates a card and an EquipViewHolder, and
 * onBindContentViewHolder fills it from the item at that position. The attach and detach callbacks
 * start and stop the card's countdown, so it only ticks while the card is on screen. Taps take two
 * routes: the whole card reports its layout position to the itemClickListener set by the owner,
 * while the order button opens the order screen directly with a type derived from mType.
 */
package com.calsatro.ui.equip;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.TimeUtils;

public class EquipListAdapter extends BaseAdapter<EquipDetail> {

    /**
     * Handed to each holder when the holder is created, so setOnItemClickListener must be called
     * before the first holders are made. Holders created earlier keep whatever was set at that
     * time, possibly null.
     */
    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * type=1 团购列表
     * type=2 定制列表
     */
    private int mType;

    public EquipListAdapter(Activity context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public long getContentItemId(int position) {
        // Ids are plain positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_groupbuy, parent, false);
        EquipViewHolder equipViewHolder = new EquipViewHolder(view, mItemClickListener);
        return equipViewHolder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        EquipViewHolder equipHolder = (EquipViewHolder) holder;
        final EquipDetail itemEntity = mDataList.get(position);

        // When getCoverImgUrl() is empty, getCoverImage() is loaded and the last argument is true.
        // Otherwise getCoverImgUrl() is loaded and the last argument is false.
        equipHolder.ivGroupBuyImg.setRoundDraweeViewUrl(
                TextUtils.isEmpty(itemEntity.getCoverImgUrl()) ? itemEntity.getCoverImage() : itemEntity.getCoverImgUrl(),
                10.0F,
                200,
                TextUtils.isEmpty(itemEntity.getCoverImgUrl())
        );


        equipHolder.ivGroupBuyLogo.setRoundAvatarUrl(itemEntity.getClubImage(), 25);
        equipHolder.tvGroupBuyName.setText(itemEntity.getEquipName());
        equipHolder.tvGroupBuyLogoName.setText(itemEntity.getClubName());

        // getSeconds() is parsed as a number. Above zero, the end-date label and the countdown are
        // shown; zero or less hides both. The countdown itself is started in
        // onViewAttachedToWindow, not here.
        if (Long.parseLong(itemEntity.getSeconds()) > 0) {
            equipHolder.tvLeftDate.setVisibility(View.VISIBLE);
            equipHolder.cvGroupBuy.setVisibility(View.VISIBLE);
        } else {
            equipHolder.tvLeftDate.setVisibility(View.GONE);
            equipHolder.cvGroupBuy.setVisibility(View.GONE);
        }

        // Only an isOfficial value of exactly 1 shows the label.
        if (itemEntity.getIsOfficial() == 1) {
            equipHolder.tvGroupBuyLabel.setVisibility(View.VISIBLE);
        } else {
            equipHolder.tvGroupBuyLabel.setVisibility(View.GONE);
        }

        // Example: number 120 and equipNum 30 give leftNum 90. With a bar max of 100, progress is
        // 30/120 = 0.25 of 100, which is 25, so the bar shows the taken share while the text shows
        // the remainder.
        int leftNum = itemEntity.getNumber() - itemEntity.getEquipNum();
        equipHolder.pbRemain.setProgress((int) (((float) itemEntity.getEquipNum() / (float) itemEntity.getNumber()) * (float) equipHolder.pbRemain.getMax()));
        // Both resource strings are used as format patterns that take one value each.
        equipHolder.tvRemainNum.setText(String.format(mContext.getString(R.string.left_num), leftNum));
        equipHolder.tvGroupBuyPrice.setText(String.format(mContext.getString(R.string.RMB), itemEntity.getGroupBuyingPrice()));
        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // always orders the item it currently shows.
        equipHolder.tvPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Only an mType of 2 passes 2; any other mType, including 1, passes 1.
                    int type = 1;
                    if (mType == 2) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    ActivityUtils.gotoEquipOrderActivity(mContext, itemEntity, type);
                }
            }
        });
    }

    public static class EquipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivGroupBuyImg)
        MySimpleDraweeView ivGroupBuyImg;

        @BindView(R.id.tvGroupBuyLabel)
        RoundTextView tvGroupBuyLabel;

        @BindView(R.id.ivGroupBuyLogo)
        MySimpleDraweeView ivGroupBuyLogo;

        @BindView(R.id.tvGroupBuyLogoName)
        TextView tvGroupBuyLogoName;

        @BindView(R.id.tvGroupBuyName)
        TextView tvGroupBuyName;

        @BindView(R.id.tvGroupBuyPrice)
        TextView tvGroupBuyPrice;

        @BindView(R.id.tvLeftDate)
        TextView tvLeftDate;

        @BindView(R.id.cvGroupBuy)
        CountdownView cvGroupBuy;

        @BindView(R.id.tvPlaceOrder)
        RoundTextView tvPlaceOrder;

        @BindView(R.id.pbRemain)
        ProgressBar pbRemain;

        @BindView(R.id.tvRemainNum)
        TextView tvRemainNum;

        /**
         * Fixed at construction. When it is null, card taps are ignored.
         */
        private itemClickListener mListener;

        public EquipViewHolder(View itemView, itemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getLayoutPosition() is the position as currently laid out, and the listener uses
                // it to index the item list.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof EquipViewHolder) {
            EquipViewHolder viewHolder = (EquipViewHolder) holder;
            // The item is looked up again here because the countdown restarts on each attach. The
            // remaining time is recomputed from the current clock, so a card scrolled back into
            // view shows an up-to-date value.
            final int pos = viewHolder.getAdapterPosition();
            final EquipDetail itemEntity = mDataList.get(pos);
            if (Long.parseLong(itemEntity.getSeconds()) > 0) {
                // The duration passed is the end time, as converted by TimeUtils.date2TimeStamp,
                // minus System.currentTimeMillis().
                viewHolder.cvGroupBuy.start(TimeUtils.date2TimeStamp(itemEntity.getEndTime()) - System.currentTimeMillis());
            } else {
                viewHolder.cvGroupBuy.stop();
                // Stopped and set to zeros so that a recycled holder does not keep running another
                // item's countdown.
                viewHolder.cvGroupBuy.allShowZero();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof EquipViewHolder) {
            EquipViewHolder viewHolder = (EquipViewHolder) holder;
            // Stops the countdown when the card leaves the window; the next attach starts it
            // again.
            viewHolder.cvGroupBuy.stop();
        }
    }
}
