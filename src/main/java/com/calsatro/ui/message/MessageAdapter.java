package com.calsatro.ui.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Message;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Message rows: title, time and content. A tap reports the row's position.
 */
public class MessageAdapter extends BaseAdapter<Message.ListEntity> {

    private itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public MessageAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Message.ListEntity item = mDataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tvTime)).setText(item.getCreatedAt());
        ((TextView) holder.itemView.findViewById(R.id.tvContent)).setText(item.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
