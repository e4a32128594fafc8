/*
 * Binds club rows, turning the joined flag and each club's follow field into one of three button
 * states. A button click passes that state and the row position to the focus listener; a tap
 * elsewhere on the row goes to the item listener. Changing the joined flag rebinds every row.
 */
package com.calsatro.ui.club;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.ClubList;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Club rows: logo, name, sign and one action button. A user without a club is offered "加入"
 * (status -1); a club member can follow (status 0) or unfollow (status 1) each club.
 */
public class ClubAdapter extends BaseAdapter<ClubList.ClubDataBean.ClubItemBean> {

    private itemClickListener mItemClickListener;
    private focusClickListener mFocusClickListener;
    /**
     * Defaults to false, so every row shows the join button until setJoined(true) is called.
     */
    private boolean joined;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface focusClickListener {
        void onItemFocus(View view, int postion, int status);
    }

    public ClubAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnFocusClickListener(focusClickListener listener) {
        this.mFocusClickListener = listener;
    }

    /**
     * Whether the user already belongs to a club; it decides the button of every row.
     */
    public void setJoined(boolean joined) {
        this.joined = joined;
        // Every row's button depends on this flag, so the whole list is refreshed rather than
        // single rows.
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_list, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ClubList.ClubDataBean.ClubItemBean item = mDataList.get(position);
        View itemView = holder.itemView;
        ((MySimpleDraweeView) itemView.findViewById(R.id.ivLogo)).setRoundDraweeViewUrl(item.getCoverImage());
        ((TextView) itemView.findViewById(R.id.tvName)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tvDescription)).setText(item.getSignText());
        // Any non-zero follow value counts as followed. With joined true, a follow value of 0
        // gives status 0 and 2 gives 1; with joined false the value is not read and the status is
        // -1.
        final int status = !joined ? -1 : item.getIsFocus() == 0 ? 0 : 1;
        TextView tvJoin = (TextView) itemView.findViewById(R.id.tvJoin);
        tvJoin.setText(status == -1 ? "加入" : status == 1 ? "已关注" : "关注");
        // The status is captured when the row is bound, so after a follow change the row must be
        // rebound before the click reports the new state.
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFocusClickListener != null) {
                    // The layout position is read at click time rather than taken from the bound
                    // position, which can be out of date if rows moved since binding.
                    mFocusClickListener.onItemFocus(view, holder.getLayoutPosition(), status);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
