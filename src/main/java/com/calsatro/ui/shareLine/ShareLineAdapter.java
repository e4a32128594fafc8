/*
 * Displays a RecyclerView list of line entries, one card per LineEntity.ListEntity taken from the
 * inherited data list. Binding fills text, images, a date range and a row of tag chips from the
 * entity. Attaching a row starts its countdown to the meeting time, and detaching it stops the
 * countdown. Each holder receives the click listener when it is created, and it forwards row taps
 * to itemClickListener with the row's layout position.
 */
package com.calsatro.ui.shareLine;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShareLineAdapter extends BaseAdapter<LineEntity.ListEntity> {

    /**
     * This is handed to each ViewHolder at creation, so it must be set before the list first
     * creates rows. A later change reaches only holders created afterwards.
     */
    private itemClickListener mItemClickListener;

    /**
     * Parses dates that arrive as yyyy-MM-dd, and sdf1 rewrites them with dots for display.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public ShareLineAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_line_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            int pos = holder.getAdapterPosition();
            LineEntity.ListEntity itemEntity = mDataList.get(pos);
            // The meeting time is read as epoch milliseconds, since it is compared with
            // System.currentTimeMillis. With 90 seconds left the view starts at 90000 ms. A past
            // or current time stops the view and shows all zeros instead.
            if ((TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis()) > 0) {
                viewHolder.cvCountdown.start(TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis());
            } else {
                viewHolder.cvCountdown.stop();
                viewHolder.cvCountdown.allShowZero();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Stopping here keeps rows scrolled off screen from ticking. onViewAttachedToWindow
            // restarts from the live remaining time, so no elapsed state needs to be kept.
            viewHolder.cvCountdown.stop();
        }
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LineEntity.ListEntity itemEntity = mDataList.get(position);
        viewHolder.ivCover.setDraweeViewUrl(itemEntity.getCoverImage());
        viewHolder.ivAvatar.setRoundDraweeViewUrl(itemEntity.getClubAvatar());
        viewHolder.tvName.setText(itemEntity.getClubName());
        viewHolder.tvViewCount.setText(CommonUtils.getQty(itemEntity.getViewQty()));
        viewHolder.tvStarCount.setText(String.valueOf(itemEntity.getStarQty()));
        viewHolder.tvAverageFee.setText(String.format(mContext.getString(R.string.averagefee), CommonUtils.doubleTrans2Int(itemEntity.getTotalFee().doubleValue())));
        viewHolder.tvTitle.setText(itemEntity.getTitle());
        viewHolder.tvJoinCount.setText(String.format(mContext.getString(R.string.join_num), itemEntity.getJoinQty()));
        viewHolder.tvScale.setText(String.format(mContext.getString(R.string.scale), CommonUtils.doubleTrans2Int(itemEntity.getScale())));
        viewHolder.tvScaleFee.setText(String.format(mContext.getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(itemEntity.getCommission().doubleValue())));

        // The countdown block is shown only while the meeting is still ahead, matching the
        // start-or-zero choice made on attach.
        if ((TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis()) > 0) {
            viewHolder.linCountDown.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linCountDown.setVisibility(View.GONE);
        }

        // The text is cleared first so that a recycled row whose dates fail to parse shows
        // nothing, rather than the previous item's range.
        viewHolder.tvDate.setText("");
        try {
            viewHolder.tvDate.setText(String.format(mContext.getString(R.string.line_date), sdf1.format(sdf.parse(itemEntity.getStartTime())), sdf1.format(sdf.parse(itemEntity.getEndTime()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Rows are reused, so old chips are removed before this item's chips are added. A tag
        // string "a,b" gives two chips and "a,,b" gives three with an empty middle one. Trailing
        // commas add none, because String.split drops trailing empty strings.
        viewHolder.linTag.removeAllViews();
        if (!TextUtils.isEmpty(itemEntity.getTagName())) {
            String[] split = itemEntity.getTagName().split(",");
            for (int i = 0; i < split.length; i++) {
                viewHolder.linTag.addView(createTag(split[i]));
            }
        }
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Builds one chip that is 20dp high and wraps its text, with a 6dp left margin from the
     * previous chip, 10dp side padding and 14sp text.
     */
    private TextView createTag(String s) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20));
        layoutParams.setMargins(CommonUtils.dp2px(6), 0, 0, 0);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_66));
        textView.setBackgroundResource(R.drawable.bg_tag_unselectde);
        textView.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
        textView.setText(s);
        textView.setTextSize(14);
        return textView;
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
        @BindView(R.id.tvJoinCount)
        TextView tvJoinCount;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.linTag)
        LinearLayout linTag;
        @BindView(R.id.tvScaleFee)
        TextView tvScaleFee;
        @BindView(R.id.tvScale)
        TextView tvScale;
        @BindView(R.id.cvCountdown)
        CountdownView cvCountdown;
        @BindView(R.id.linCountDown)
        LinearLayout linCountDown;
        private itemClickListener mListener;

        public ViewHolder(View itemView, itemClickListener mListener) {
            super(itemView);
            // The fields are bound before the holder registers itself as the click listener for
            // the whole item view.
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
