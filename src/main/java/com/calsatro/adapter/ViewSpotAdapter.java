/*
 * Shows one day's travel spots in a RecyclerView list. The base adapter calls
 * onCreateContentViewHolder to inflate each row and onBindContentViewHolder to fill it from
 * mDataList. Binding writes a 1-based index, the name, the cover image, the connector dividers and
 * a row of star icons. Row clicks go through the holder to whatever listener was set on the
 * adapter when that holder was created.
 */
package com.calsatro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.LineDayDetail;
import com.calsatro.ui.base.BaseAdapter;

public class ViewSpotAdapter extends BaseAdapter<LineDayDetail.TravelLineDayItemEntity> {
    public interface itemClickListener {
        void onItemClick(View view, int position);
    }

    private itemClickListener mItemClickListener;

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public ViewSpotAdapter(Activity context) {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(com.calsatro.R.layout.item_day_viewspot, parent, false);
        // The listener is copied into the holder at creation, so calling setOnItemClickListener
        // later only reaches holders created afterwards.
        ViewHolder vh = new ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LineDayDetail.TravelLineDayItemEntity itemEntity = mDataList.get(position);
        viewHolder.tvIndex.setText(String.valueOf(position + 1));
        viewHolder.tvViewSpot.setText(itemEntity.getName());
        viewHolder.ivImage.setDraweeViewUrl(itemEntity.getCoverImage(), false, 70);
        // The first row hides its top divider and the last row hides its bottom one. With a single
        // item the position 0 branch wins, so its bottom divider stays visible.
        if (position == 0) {
            viewHolder.vDividerTop.setVisibility(View.INVISIBLE);
            viewHolder.vDividerBottom.setVisibility(View.VISIBLE);
        } else if (position == mDataList.size() - 1) {
            viewHolder.vDividerBottom.setVisibility(View.INVISIBLE);
            viewHolder.vDividerTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vDividerBottom.setVisibility(View.VISIBLE);
            viewHolder.vDividerTop.setVisibility(View.VISIBLE);
        }
        // Holders are reused, so old stars are cleared first; otherwise a recycled row would keep
        // the previous item's stars plus the new ones.
        viewHolder.linStar.removeAllViews();
        // A star level of 3 adds three icons; a level of zero or less adds none.
        for (int i = 0; i < itemEntity.getStarLevel(); i++) {
            viewHolder.linStar.addView(createStar());
        }
    }

    // s生成星级
    private ImageView createStar() {

        // Each star is a 10dp square with a 3dp gap on its left, so three stars take 39dp of
        // width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dp2px(10f),
                CommonUtils.dp2px(10f));
        layoutParams.setMargins(CommonUtils.dp2px(3f), 0, 0, 0);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(com.calsatro.R.drawable.icon_star_full);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private itemClickListener mListener;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivImage)
        MySimpleDraweeView ivImage;
        @BindView(R.id.tvViewSpot)
        TextView tvViewSpot;
        @BindView(R.id.vDividerTop)
        View vDividerTop;
        @BindView(R.id.vDividerBottom)
        View vDividerBottom;
        @BindView(R.id.linStar)
        LinearLayout linStar;

        public ViewHolder(View itemView, itemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getLayoutPosition gives the row's current position in the laid-out list, which
                // the listener receives together with the clicked row view.
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
