package com.calsatro.ui.travelShare.music;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Music;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The music a travel note can use. A tap selects the track and deselects the others.
 */
public class MusicAdapter extends BaseAdapter<Music.ListEntity> {

    public MusicAdapter(Activity context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Music.ListEntity itemEntity = mDataList.get(position);
        viewHolder.tvName.setText(itemEntity.getName());
        viewHolder.rbSelect.setChecked(itemEntity.isSelect());
    }

    @Override
    public long getContentItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        RadioButton rbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            rbSelect = (RadioButton) itemView.findViewById(R.id.rbSelect);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        }
    }
}
