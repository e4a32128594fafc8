/*
 * Binds one day's list of note entries into rows, each showing an image, a hint when no image is
 * set, the text and add and delete links. The four row taps are passed to optional listeners that
 * the screen sets. Each listener gets the tapped view and the position captured when the row was
 * bound. The listeners decide what to change; this adapter only shows mDataList and reports taps.
 */
package com.calsatro.ui.travelShare.editShare;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The entries of one day of a travel note, each an image and a text. The row reports taps on its
 * image (pick a picture), its text (edit it), 添加一段 (new entry after it) and 删除 (the first
 * entry has none), with the position it was bound at.
 */
public class EditShareItemAdapter extends BaseAdapter<ShareDayDetail.ContextEntity> {
    /**
     * Each listener may stay null; a tap with no listener set does nothing. They are read at tap
     * time, so one set after binding still gets taps on rows already shown.
     */
    private itemPicAddListener mItemPicAddListener;
    private itemAddListener mItemAddListener;
    private itemClickListener mItemClickListener;
    private itemDeleteListener mItemDeleteListener;

    public EditShareItemAdapter(Activity context) {
        super(context);
    }

    public void setOnItemPicAddListener(itemPicAddListener listener) {
        mItemPicAddListener = listener;
    }

    public void setOnItemAddListener(itemAddListener listener) {
        mItemAddListener = listener;
    }

    public void setOnItemClickListener(itemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemDeletekListener(itemDeleteListener listener) {
        mItemDeleteListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_share, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShareDayDetail.ContextEntity itemEntity = mDataList.get(position);
        // The image loads even when the URL is empty. The hint is shown only then: an entry with
        // null or "" as its URL shows the add-picture text, and any other URL hides it.
        viewHolder.ivImage.setDraweeViewUrl(itemEntity.getImageUrl(), true, 300);
        viewHolder.tvAddPic.setVisibility(TextUtils.isEmpty(itemEntity.getImageUrl()) ? View.VISIBLE : View.GONE);
        viewHolder.tvContent.setText(itemEntity.getDescription());
        // The first entry never shows delete, so a day always keeps at least its first entry
        // through this row.
        viewHolder.tvDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are set anew on every bind, replacing those of the row's previous
                // item, so a reused holder never reports an old position.
                if (mItemPicAddListener != null) {
                    mItemPicAddListener.onItemPicAdd(v, position);
                }
            }
        });
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemAddListener != null) {
                    mItemAddListener.onItemAdd(v, position);
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDeleteListener != null) {
                    mItemDeleteListener.onItemDelete(v, position);
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        // Ids follow position, so an entry that moves gets a new id and one inserted above shifts
        // the ids of all below it.
        return position;
    }

    /**
     * Looks up its five views once per holder, so binds reuse them without searching the row
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        MySimpleDraweeView ivImage;
        TextView tvAddPic;
        TextView tvContent;
        TextView tvAdd;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (MySimpleDraweeView) itemView.findViewById(R.id.ivImage);
            tvAddPic = (TextView) itemView.findViewById(R.id.tvAddPic);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvAdd = (TextView) itemView.findViewById(R.id.tvAdd);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        }
    }

    /**
     * The four callbacks share one shape: the tapped view and the bound position, with no entry
     * object.
     */
    public interface itemPicAddListener {
        void onItemPicAdd(View v, int postion);
    }

    public interface itemAddListener {
        void onItemAdd(View v, int postion);
    }

    public interface itemClickListener {
        void onItemClick(View v, int postion);
    }

    public interface itemDeleteListener {
        void onItemDelete(View v, int postion);
    }
}
