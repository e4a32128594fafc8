/*
 * Shows LineEntity.ListEntity items as cards in a RecyclerView through the BaseAdapter
 * content-holder hooks. onCreateContentViewHolder inflates item_collect_list and gives each
 * ViewHolder the click listener set at that moment; the holder reports taps with its layout
 * position. onBindContentViewHolder fills the cover, avatar, club name, counts, title, a
 * reformatted date range, a fee shown in two text sizes, and a row of tag views built by
 * createTag. setOnItemClickListener must be called before holders are created, since each holder
 * keeps the listener it was given.
 */
package com.calsatro.ui.account.collection;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CollectAdapter extends BaseAdapter<LineEntity.ListEntity> {
    /**
     * Handed to each holder when it is created. Changing it later affects only holders created
     * afterwards.
     */
    private itemClickListener mItemClickListener;

    public CollectAdapter(Activity activity) {
        super(activity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCover)
        MySimpleDraweeView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivAvatar)
        MySimpleDraweeView ivAvatar;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;
        @BindView(R.id.tvStarCount)
        TextView tvStarCount;
        @BindView(R.id.tvAverageFee)
        TextView tvAverageFee;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.linTag)
        LinearLayout linTag;
        private itemClickListener mListener;

        public ViewHolder(View itemView, itemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            // The whole card is the click target, and taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's layout position. With no listener, a tap does nothing.
                mListener.onItemClick(view, getLayoutPosition()
                );
            }
        }
    }

    /**
     * Callback for a tap on a card, given the clicked view and its layout position.
     */
    public interface itemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * sdf parses the start and end times in yyyy-MM-dd form, and sdf1 writes them back as
     * yyyy.MM.dd. The digits stay the same and only the dashes become dots.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_list, parent, false);
        // The holder captures whichever listener is set right now.
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public long getContentItemId(int innerPosition) {
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int innerPosition) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final LineEntity.ListEntity itemEntity = mDataList.get(innerPosition);
        viewHolder.ivCover.setDraweeViewUrl(itemEntity.getCoverImage(), true);
        viewHolder.ivAvatar.setRoundDraweeViewUrl(itemEntity.getClubAvatar());
        viewHolder.tvName.setText(itemEntity.getClubName());
        // The view count is formatted through CommonUtils.getQty, while the star count is shown as
        // a plain number.
        viewHolder.tvViewCount.setText(CommonUtils.getQty(itemEntity.getViewQty()));
        viewHolder.tvStarCount.setText(String.valueOf(itemEntity.getStarQty()));
        viewHolder.tvTitle.setText(itemEntity.getTitle());
        // If either date fails to parse, tvDate is left empty.
        viewHolder.tvDate.setText("");
        try {
            // Both dates are parsed and reformatted before line_date is filled, with the start
            // date as its first argument and the end date as its second.
            viewHolder.tvDate.setText(String.format(mContext.getString(R.string.line_date), sdf1.format(sdf.parse(itemEntity.getStartTime())), sdf1.format(sdf.parse(itemEntity.getEndTime()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The fee number is drawn at 18dp, because the second AbsoluteSizeSpan argument marks the
        // size as dip. The per-person unit appended after it is drawn at 12dp.
        Spanny feeSpanny = new Spanny(CommonUtils.doubleTrans2Int(itemEntity.getTotalFee().doubleValue()), new AbsoluteSizeSpan(18, true))
                .append("元/人", new AbsoluteSizeSpan(12, true));
        viewHolder.tvAverageFee.setText(feeSpanny);

        // Recycled holders may still show tags of a previous item
        viewHolder.linTag.removeAllViews();
        // An item with a null or empty tag list gets an empty tag row.
        if (itemEntity.getTag() != null && itemEntity.getTag().size() != 0) {
            for (int i = 0; i < itemEntity.getTag().size(); i++) {
                viewHolder.linTag.addView(createTag(itemEntity.getTag().get(i).getName()));
            }
        }
    }

    /**
     * Builds one tag label. It is 20dp tall and as wide as its text, with a 6dp left margin that
     * spaces it from the previous tag and 10dp horizontal padding. The text is grey_66 at 14sp on
     * the bg_tag_unselectde background.
     */
    private TextView createTag(String tag){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20));
        layoutParams.setMargins(CommonUtils.dp2px(6),0,0,0);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_66));
        textView.setBackgroundResource(R.drawable.bg_tag_unselectde);
        textView.setPadding(CommonUtils.dp2px(10),0,CommonUtils.dp2px(10),0);
        textView.setText(tag);
        textView.setTextSize(14);
        return textView;
    }
}
