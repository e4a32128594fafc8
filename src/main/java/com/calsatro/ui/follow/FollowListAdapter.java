/*
 * Builds the rows of a follow feed on the project's BaseAdapter. Each row is inflated from
 * item_follow_list and filled from a DynamicBean in mDataList. Two click listeners per row forward
 * taps, with the holder's current position, to one optional listener.
 */
package com.calsatro.ui.follow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.DynamicList;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Follow feed rows: who posted (avatar, name, time) above the post (title, cover). A tap on the
 * poster goes to onViewClick, a tap on the rest of the row to onItemClick.
 */
public class FollowListAdapter extends BaseAdapter<DynamicList.DynamicBean> {

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private itemClickListener mItemClickListener;

    /**
     * Both callbacks receive the tapped view and the holder's layout position at the moment of the
     * tap.
     */
    public interface itemClickListener {
        void onItemClick(View view, int position);

        void onViewClick(View view, int position);
    }

    public FollowListAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_list, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Views are
        // looked up by id on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        DynamicList.DynamicBean item = mDataList.get(position);
        // Each setter below calls findViewById again, so a layout missing one of these ids fails
        // with a NullPointerException on bind.
        View itemView = holder.itemView;
        ((MySimpleDraweeView) itemView.findViewById(R.id.ivAvatar)).setRoundAvatarUrl(item.getFocusImage(), 40);
        ((TextView) itemView.findViewById(R.id.tvName)).setText(item.getFocusName());
        ((TextView) itemView.findViewById(R.id.tvTime)).setText(item.getCreatedAt());
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((MySimpleDraweeView) itemView.findViewById(R.id.ivCover)).setDraweeViewUrl(item.getCoverImage());
        // Set on every bind, replacing the listener a recycled row had. The poster area consumes
        // its own taps, so they do not reach the row listener.
        itemView.findViewById(R.id.llFocus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // getLayoutPosition is read at tap time rather than captured from position, so
                    // the index stays right after items move without a rebind.
                    mItemClickListener.onViewClick(view, holder.getLayoutPosition());
                }
            }
        });
        // Taps anywhere else on the row go to onItemClick.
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
