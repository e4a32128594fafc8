/*
 * Shows follow entries in a RecyclerView from the base adapter's mDataList. Each created holder
 * gets two click listeners, one on the row and one on the unfollow button. Each reads the holder's
 * position at tap time and passes it on only if a listener is set and the position is valid.
 * Binding fills the round avatar, name and signature from the entry at that position.
 */
package com.calsatro.ui.account.focus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.Focus;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Followed users, clubs and places (or fans): picture, name and signature, with a button to stop
 * following. Taps on the row and on the button go to their listeners with the row position.
 */
public class FocusAdapter extends BaseAdapter<Focus> {
    private itemClickListener mItemClickListener;
    private unFollowClickListener mUnFollowClickListener;

    public FocusAdapter(Context context) {
        super(context);
    }

    /**
     * postion is the adapter position at tap time and indexes mDataList.
     */
    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface unFollowClickListener {
        void onUnFollowClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnUnFollowClickListener(unFollowClickListener listener) {
        this.mUnFollowClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read per tap since holders are reused; NO_POSITION, as for a row
                // being removed, drops the tap.
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        // The button has its own listener, so a tap on it goes only to the unfollow listener and
        // not to the row's.
        holder.tvUnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUnFollowClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mUnFollowClickListener.onUnFollowClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Focus focus = mDataList.get(position);
        // The cover image is shown as the round avatar.
        viewHolder.ivAvatar.setRoundAvatarUrl(focus.getCoverImage(), 45);
        viewHolder.tvName.setText(focus.getName());
        viewHolder.tvSign.setText(focus.getSignText());
    }

    @Override
    public long getContentItemId(int position) {
        // Every row gets the same id, 0.
        return 0;
    }

    /**
     * Holds the four row views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        MySimpleDraweeView ivAvatar;
        TextView tvName;
        TextView tvSign;
        TextView tvUnFollow;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (MySimpleDraweeView) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvSign = (TextView) itemView.findViewById(R.id.tvSign);
            tvUnFollow = (TextView) itemView.findViewById(R.id.tvUnFollow);
        }
    }
}
