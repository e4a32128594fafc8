/*
 * Feeds LinePublish.ImageEntity items into a RecyclerView, one picture per row. On a tap, the URLs
 * of the whole current list are gathered and handed to the picture viewer with the tapped row's
 * index.
 */
package com.calsatro.ui.travelLineDetail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.LinePublish;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * A column of full-width pictures. A tap opens the picture viewer on that picture.
 */
public class ImageAdapter extends BaseAdapter<LinePublish.ImageEntity> {

    public ImageAdapter(Activity context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the smallest
        // usable holder.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MySimpleDraweeView) holder.itemView).setDraweeViewUrl(mDataList.get(position).getImageUrl(), true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built at tap time from the list as it is then. With images a, b and c, a tap on
                // the second row sends [a, b, c] and index 1.
                ArrayList<String> urls = new ArrayList<>();
                for (LinePublish.ImageEntity image : mDataList) {
                    urls.add(image.getImageUrl());
                }
                // getLayoutPosition is read when tapped, not captured at bind, so the index stays
                // right if rows shift after binding.
                ActivityUtils.gotoGlanceActivity(mContext, urls, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }
}
