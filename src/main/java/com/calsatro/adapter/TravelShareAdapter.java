/*
 * Adapts a list of ShareList.TravelShareBean entries to RecyclerView rows. Each row shows a cover,
 * title, author details, star and view counts, a follow button, the relative publish time and up
 * to three tags. Two optional callbacks are set from outside. The row click listener is passed
 * into each ViewHolder when it is created, while the follow-button listener is read from the
 * adapter each time the button is tapped. updateItem copies a new follow state into matching
 * entries and rebinds those rows.
 */
package com.calsatro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.ShareList;
import com.calsatro.model.TravelShare;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.travelShare.TravelShareListFragment;
import com.calsatro.utils.TimeUtils;

public class TravelShareAdapter extends BaseAdapter<ShareList.TravelShareBean> {
	/**
	 * Captured by each ViewHolder when it is created, so setOnItemClickListener must be called
	 * before rows are created for those rows to report clicks.
	 */
	private itemClickListener mItemClickListener;
	/**
	 * Read at tap time, so setting it later still affects rows already on screen.
	 */
	private TravelShareAdapter.itemFocusClickListener mItemFocusClickListener;

	public void setOnItemClickListener(itemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public void setOnItemFocusClickListener(itemFocusClickListener listener) {
		this.mItemFocusClickListener = listener;
	}

	public interface itemFocusClickListener {
		void onItemFocusClick(View v, int pos);
	}

	public interface itemClickListener {
		public void onItemClick(View v, int pos);

	}

	public TravelShareAdapter(Activity context) {
        super(context);
    }
	private TravelShareListFragment mFragment;
	public void setFragment(TravelShareListFragment fragment){
		this.mFragment=fragment;

	}

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_share_list, parent, false);
        return new TravelShareAdapter.ViewHolder(v,mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TravelShareAdapter.ViewHolder viewHolder = (TravelShareAdapter.ViewHolder) holder;
        final ShareList.TravelShareBean travelShare = mDataList.get(position);
        viewHolder.ivCover.setDraweeViewUrl(travelShare.getCoverImage(), true, 300);
        viewHolder.tvTitle.setText(travelShare.getName());
        viewHolder.tvAuthor.setText(travelShare.getUser().getNickName());
        viewHolder.ivAuthorPhoto.setRoundAvatarUrl(travelShare.getUser().getAvatarImage(), 38);
        viewHolder.tvAuthorSign.setText(travelShare.getUser().getSignText());
        viewHolder.tvStarCount.setText(String.valueOf(travelShare.getStarQty()));
        viewHolder.tvViewCount.setText(String.valueOf(travelShare.getViewQty()));
			// An isFocus of 0 shows the follow label; any other value shows the already-followed
			// label.
			if( travelShare.getUser().getIsFocus()==0){
				viewHolder.tvFocus.setCenterString("关注");
			}else{
				viewHolder.tvFocus.setCenterString("已关注");
			}
		// The click captures the bind-time position. A fresh listener is set on each bind, so a
		// recycled holder reports the row it currently shows.
		viewHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemFocusClickListener != null) {
					mItemFocusClickListener.onItemFocusClick(v,position);
				}

			}
		});
        // TimeUtils.getTimeDiff turns the publish time into the date text.
        viewHolder.tvDate.setText(TimeUtils.getTimeDiff(travelShare.getPublishTime()));

        // Tag slots are filled in order. With two tags, tvTag1 and tvTag2 show them and tvTag3
        // becomes INVISIBLE, which keeps its space in the layout, unlike GONE.
        TextView[] tvTags = {viewHolder.tvTag1, viewHolder.tvTag2, viewHolder.tvTag3};
        for (int i = 0; i < tvTags.length; i++) {
            if (travelShare.getTag().size() > i) {
                tvTags[i].setText(travelShare.getTag().get(i).getName());
                tvTags[i].setVisibility(View.VISIBLE);
            } else {
                tvTags[i].setVisibility(View.INVISIBLE);
            }
        }


    }
    /**
     * Finds every entry whose id equals the given item's id and copies only its isFocus into that
     * entry's user; other fields of the passed item are ignored. Each matching row is then
     * refreshed so that onBindContentViewHolder redraws its follow label.
     */
    public void updateItem(TravelShare travelShare) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getId().equals(travelShare.getId())) {
				mDataList.get(i).getUser().setIsFocus(travelShare.getIsFocus());
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCover)
        protected MySimpleDraweeView ivCover;
		@BindView(R.id.tvDate)
		protected TextView tvDate;
		@BindView(R.id.tvTitle)
		protected TextView tvTitle;
		@BindView(R.id.ivPhoto)
		protected MySimpleDraweeView ivAuthorPhoto;
		@BindView(R.id.tvAuthor)
		protected TextView tvAuthor;
		@BindView(R.id.tvAuthorSign)
		protected TextView tvAuthorSign;
		@BindView(R.id.tvStarCount)
		protected TextView tvStarCount;
		@BindView(R.id.tvViewCount)
		protected TextView tvViewCount;
		@BindView(R.id.tvFocus)
		protected SuperTextView tvFocus;
		@BindView(R.id.tvTag1)
		protected TextView tvTag1;
		@BindView(R.id.tvTag2)
		protected TextView tvTag2;
		@BindView(R.id.tvTag3)
		protected TextView tvTag3;
		private itemClickListener mListener;

		public ViewHolder(View itemView,itemClickListener mListener) {
			super(itemView);
            ButterKnife.bind(this, itemView);
			this.mListener=mListener;
			itemView.setOnClickListener(this);
        }
		@Override
		public void onClick(View v) {
			// getLayoutPosition reports the row's position in the current layout; nothing is
			// reported when no listener was passed in.
			if (mListener != null)
				mListener.onItemClick(v, getLayoutPosition());

		}
    }
}
