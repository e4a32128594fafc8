package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsatro.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked photos, each with a delete mark, followed by an "add" cell while fewer than the
 * maximum are picked. The add cell asks for more photos (onAddPicClickListener); a tap on a photo
 * is reported with its position (itemClickListener). Deleting removes the photo from the list the
 * screen gave with setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private itemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context) {
        this.mContext = context;
    }

    public interface itemClickListener {
        void onItemClick(View v, int position);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setmOnAddPicClickListener(onAddPicClickListener listener) {
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Shows the given list itself, so deletions here reach the screen's list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (holder.getItemViewType() == TYPE_ADD) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                } else if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < list.size()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    // A full grid gets its add cell back at the end.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    notifyItemRangeChanged(position, list.size());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            LocalMedia media = list.get(position);
            // A local photo shows its compressed or cut file when there is one; a photo from the
            // server carries its URL in every path.
            String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
            Glide.with(mContext).load(path).into(holder.ivImage);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
        }
    }
}
