/*
 * Lists EquipTheme entries as rows of item_equip_theme, each showing a cover image and a name, and
 * reports row taps to an optional itemClickListener. Each ViewHolder registers itself as its row's
 * click handler when it is created. On a tap it passes the row's layout position to the listener,
 * and the data itself comes from BaseAdapter's mDataList.
 */
package com.calsatro.ui.equip;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.EquipTheme;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The equipment themes of the V1 shop home, one cover and name per row.
 */
public class EquipMainAdapter extends BaseAdapter<EquipTheme> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private itemClickListener mItemClickListener;

    public EquipMainAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_theme, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EquipTheme itemEntity = mDataList.get(position);
        viewHolder.ivEquipThemeImg.setDraweeViewUrl(itemEntity.getCoverImage(), true, 150);
        viewHolder.tvEquipThemeName.setText(itemEntity.getName());
    }

    @Override
    public long getContentItemId(int position) {
        // The position is used as the ID, so IDs follow positions rather than items.
        return position;
    }

    /**
     * Not static: it reads the adapter's mItemClickListener at tap time, so a listener set after
     * rows already exist still receives their taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MySimpleDraweeView ivEquipThemeImg;
        TextView tvEquipThemeName;

        ViewHolder(View itemView) {
            super(itemView);
            ivEquipThemeImg = (MySimpleDraweeView) itemView.findViewById(R.id.ivEquipThemeImg);
            tvEquipThemeName = (TextView) itemView.findViewById(R.id.tvEquipThemeName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getLayoutPosition gives the position from the last layout pass, which can lag
                // the adapter's data right after a change.
                mItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }
}
