/*
 * Shows route entries in a RecyclerView with a single item layout, built on a BaseAdapter over
 * LineEntity.ListEntity. onBindContentViewHolder fills the cover, the publisher, counts, dates,
 * the departure city, a two-size fee label and comma-separated tags. It also shows either the join
 * button with a countdown or the over-time label, depending on whether the meeting time is still
 * ahead. Countdown timers are started when a row attaches to the window, using the time left at
 * that moment, and stopped when it detaches. Item, apply and change-city taps each go to their own
 * listener field.
 */
package com.calsatro.ui.ijia.clubLine;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.binaryfork.spanny.Spanny;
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

public class ClubLineAdapter extends BaseAdapter<LineEntity.ListEntity> {

    ////101-选仙去之旅中的列表，102-俱乐部授权详情，103-仙去达人，104-出境游列表，105-我的线路
    public static int TYPE_NORMAL = 101;
    public static int TYPE_CLUB = 102;
    public static int TYPE_EXPERT = 103;
    public static int TYPE_COUNTRY=104;
    public static int TYPE_MY_TRAVEL=105;


    /**
     * sdf parses the yyyy-MM-dd start and end times, and sdf1 reformats each of them as MM.dd for
     * display.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat sdf1=new SimpleDateFormat("MM.dd",Locale.CHINA);

    /**
     * The attach and detach countdown handling runs only when this value is not 4.
     */
    private int type;

    @Override
    public long getContentItemId(int position) {
        // Every content item reports the same id, 0.
        return 0;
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
        @BindView(R.id.btnJoin)
        Button btnJoin;
        @BindView(R.id.cvCountdown)
        CountdownView cvCountdown;
        @BindView(R.id.linCountDown)
        LinearLayout linCountDown;
        @BindView(R.id.tvOverTime)
        TextView tvOverTime;
        @BindView(R.id.tvCity)
        TextView tvCity;
        private ClubLineAdapter.itemClickListener mListener;


        /**
         * The listener is captured when the holder is created, so a listener set later does not
         * reach holders that already exist.
         */
        public ViewHolder(View itemView, ClubLineAdapter.itemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // This reports the holder's current layout position at the moment of the tap.
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }


    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface applyClickListener {
        void onApplyClick(View view, int postion);
    }

    public interface changeCityClickListener{
        void onChangeCityClick();
    }

    private ClubLineAdapter.itemClickListener mItemClickListener;
    private ClubLineAdapter.applyClickListener mApplyClickListener;
    private ClubLineAdapter.changeCityClickListener mChangeCityClickListener;

    public ClubLineAdapter(Activity context) {
        super(context);
    }

    public void setmChangeCityClickListener(ClubLineAdapter.changeCityClickListener mChangeCityClickListener){
        this.mChangeCityClickListener=mChangeCityClickListener;
    }

    public void setOnApplyClickListener(ClubLineAdapter.applyClickListener listener) {
        this.mApplyClickListener = listener;
    }

    public void setOnItemClickListener(ClubLineAdapter.itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ijia_line_list, parent, false);
        return new ClubLineAdapter.ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (type != 4) {
            if (holder instanceof ClubLineAdapter.ViewHolder) {
                final ClubLineAdapter.ViewHolder viewHolder = (ClubLineAdapter.ViewHolder) holder;
                int pos = holder.getAdapterPosition();
                final LineEntity.ListEntity itemEntity = mDataList.get(pos);
                // The time left is recomputed on each attach; for a meeting 90 seconds away, the
                // countdown starts at 90000 ms. A meeting in the past stops the timer and shows
                // all zeros.
                if (TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis()>0) {
                    viewHolder.cvCountdown.start(TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis());
                } else {
                    viewHolder.cvCountdown.stop();
                    viewHolder.cvCountdown.allShowZero();
                }
            }
        }
    }

    /**
     * Stopping on detach keeps rows that are off screen from ticking, and the next attach restarts
     * the timer with a fresh time left.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (type != 4) {
            if (holder instanceof ClubLineAdapter.ViewHolder) {
                final ClubLineAdapter.ViewHolder viewHolder = (ClubLineAdapter.ViewHolder) holder;
                viewHolder.cvCountdown.stop();
            }
        }
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClubLineAdapter.ViewHolder viewHolder = (ClubLineAdapter.ViewHolder) holder;
        final LineEntity.ListEntity itemEntity = mDataList.get(position);

        viewHolder.ivCover.setDraweeViewUrl(itemEntity.getCoverImage(),true,200);
        // Type 0 shows the club's avatar and name, and any other type shows the person's avatar
        // and nickname.
        viewHolder.ivAvatar.setRoundAvatarUrl(itemEntity.getType()==0?itemEntity.getClubAvatar():itemEntity.getAvatarImage(),25);
        viewHolder.tvName.setText(itemEntity.getType()==0?itemEntity.getClubName():itemEntity.getNickName());
        viewHolder.tvViewCount.setText(CommonUtils.getQty(itemEntity.getViewQty()));
        viewHolder.tvStarCount.setText(String.valueOf(itemEntity.getStarQty()));

        viewHolder.tvTitle.setText(itemEntity.getTitle());
        // The join count is placed into the join_num string resource through String.format.
        viewHolder.tvJoinCount.setText(String.format(mContext.getString(R.string.join_num),itemEntity.getJoinQty()));
        // If either date fails to parse, tvDate is left empty.
        viewHolder.tvDate.setText("");
        try {
            viewHolder.tvDate.setText(sdf1.format(sdf.parse(itemEntity.getStartTime()))+ "-" + sdf1.format(sdf.parse(itemEntity.getEndTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.tvCity.setText(itemEntity.getCityName()+"出发");

        // The fee is shown as the number in 18dp text followed by "元/人" in 12dp text.
        Spanny feeSpanny = new Spanny(CommonUtils.doubleTrans2Int(itemEntity.getTotalFee().doubleValue()),
                new AbsoluteSizeSpan(18,true))
                .append("元/人",
                        new AbsoluteSizeSpan(12,true));
        viewHolder.tvAverageFee.setText(feeSpanny);

        // A new listener is set on every bind, and it reports the position from that bind, unlike
        // item taps, which read the layout position.
        viewHolder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mApplyClickListener != null) {
                    mApplyClickListener.onApplyClick(view, position);
                }
            }
        });

        Log.d("LineAdapter","type:"+type);
            // These visibility rules do not check type, unlike the countdown start in
            // onViewAttachedToWindow: a meeting still ahead shows the join button and the
            // countdown, and otherwise only the over-time label is shown.
            if (TimeUtils.date2TimeStamp(itemEntity.getMeetingTime()) - System.currentTimeMillis() > 0) {
                viewHolder.btnJoin.setVisibility(View.VISIBLE);
                viewHolder.linCountDown.setVisibility(View.VISIBLE);
                viewHolder.tvOverTime.setVisibility(View.GONE);
            } else {
                viewHolder.btnJoin.setVisibility(View.GONE);
                viewHolder.linCountDown.setVisibility(View.GONE);
                viewHolder.tvOverTime.setVisibility(View.VISIBLE);
            }


        // Tags are comma-separated, so "a,b" gives two tag views. Existing tags are always cleared
        // first.
        viewHolder.linTag.removeAllViews();
        // A null or empty tag string adds no tag views.
        if(!TextUtils.isEmpty(itemEntity.getTagName())) {
            String[] split = itemEntity.getTagName().split(",");
            for (int i = 0; i < split.length; i++) {
                viewHolder.linTag.addView(createTag(split[i]));
            }
        }
    }

    /**
     * Each tag is 20dp tall with a 6dp left margin and 10dp of horizontal padding, and shows 14sp
     * grey text on the unselected-tag background.
     */
    private TextView createTag(String tag) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20F));
        layoutParams.setMargins(CommonUtils.dp2px(6F), 0, 0, 0);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.grey_66));
        textView.setBackgroundResource(R.drawable.bg_tag_unselectde);
        textView.setPadding(CommonUtils.dp2px(10F),0,CommonUtils.dp2px(10F),0);
        textView.setText(tag);
        textView.setTextSize(14f);
        return textView;
    }
}
