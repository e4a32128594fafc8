/*
 * Binds comment rows from the data list. Taps on a row's avatar or name go to one item listener,
 * with the row's current position. This class does not handle taps elsewhere on the row.
 */
package com.calsatro.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Comment rows: the author's avatar and name, the time and the text. A tap on the author reports
 * the row's position.
 */
public class CommentAdapter extends BaseAdapter<Viewspot.CommentEntity> {

    /**
     * May stay null; clicks are then ignored.
     */
    private itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        // An anonymous holder is enough, because binding looks up views on itemView each time.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Viewspot.CommentEntity comment = mDataList.get(position);
        View itemView = holder.itemView;
        ((MySimpleDraweeView) itemView.findViewById(R.id.ivAvatar)).setRoundAvatarUrl(comment.getAvatarImage(), 36);
        ((TextView) itemView.findViewById(R.id.tvName)).setText(comment.getNickName());
        ((TextView) itemView.findViewById(R.id.tvTime)).setText(comment.getCreatedAt());
        ((TextView) itemView.findViewById(R.id.tvContent)).setText(comment.getContent());
        // One listener object serves both the avatar and the name, so either tap reports the same
        // position.
        View.OnClickListener authorClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The layout position is read when the tap happens, so it matches the row as
                    // currently laid out even if items moved after binding.
                    mItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        };
        // The listeners are set on every bind, replacing the ones left from the comment a recycled
        // row showed before.
        itemView.findViewById(R.id.ivAvatar).setOnClickListener(authorClick);
        itemView.findViewById(R.id.tvName).setOnClickListener(authorClick);
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
