/*
 * Shows a list of view spots, each row with a cover image, name, introduction and sequence label.
 * The BaseAdapter parent holds mDataList and calls the create and bind hooks, which fill each row
 * from the list by position. The click listener set on the adapter is handed to every ViewHolder
 * when it is created. Each holder then reports the layout position of the clicked row.
 */
package com.calsatro.ui.ijia;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.IJiaData;
import com.calsatro.ui.base.BaseAdapter;

public class IJiaViewSpotListAdapter extends BaseAdapter<IJiaData.ListEntity.IJiaViewSpotEntity> {

    private IJiaViewSpotListAdapter.itemClickListener mItemClickListener;

    public IJiaViewSpotListAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(IJiaViewSpotListAdapter.itemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_ijia_viewspot, parent, false);
        // The listener is captured when the holder is created, so setting it later does not reach
        // rows that already exist.
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        IJiaViewSpotListAdapter.ViewHolder viewHolder = (IJiaViewSpotListAdapter.ViewHolder) holder;
        IJiaData.ListEntity.IJiaViewSpotEntity itemEntity = mDataList.get(position);
        viewHolder.tvIntroduce.setText(itemEntity.getIntroduce());
        viewHolder.tvName.setText(itemEntity.getName());
        // The label is the guid followed by "#", so guid 3 shows as "3#".
        viewHolder.tvSeq.setText(itemEntity.getGuid() + "#");
        viewHolder.ivCover.setDraweeViewUrl(itemEntity.getImage());
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    public void addData(IJiaData.ListEntity.IJiaViewSpotEntity iJiaViewSpotEntity, int position) {
        // Appends to the end of mDataList and announces an insert at the given position. Passing
        // the list size from before the call keeps the two in step.
        mDataList.add(iJiaViewSpotEntity);
        notifyItemInserted(position);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCover)
        MySimpleDraweeView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvIntroduce)
        TextView tvIntroduce;
        @BindView(R.id.tvSeq)
        TextView tvSeq;

        private IJiaViewSpotListAdapter.itemClickListener mListener;

        public ViewHolder(View itemView, IJiaViewSpotListAdapter.itemClickListener mListener) {
            super(itemView);
            // Fills the annotated fields through IJiaViewSpotListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the row's position in the current layout. Without a listener the click
                // is ignored.
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
