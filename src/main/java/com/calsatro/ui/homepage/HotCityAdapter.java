package com.calsatro.ui.homepage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The home page's hot cities: a cover with the city name. A tap reports the row's position.
 */
public class HotCityAdapter extends BaseAdapter<HomePageData.HotCityEntity> {

    private itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public HotCityAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_grid, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HomePageData.HotCityEntity item = mDataList.get(position);
        ((MySimpleDraweeView) holder.itemView.findViewById(R.id.ivCover)).setDraweeViewUrl(item.getCoverImage());
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(item.getName());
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
