/*
 * Builds a fragment whose arguments carry a list of introduction image beans. Once the content
 * view exists, it pulls the image URLs out of that list and shows them in a NoScrollListView
 * through ImageAdapter. initContentView calls getArguments() without a null check, so the fragment
 * has to be created through newIns or given the same arguments. EquipParameterFragment reuses
 * ImageAdapter for its own URL list.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 商品详情 tab of an equipment item: its introduction images, full width, one under another.
 */
public class EquipDetailFragment extends BaseFragment {
    /**
     * Found by ID in onCreateContentView, so it has to be set before initContentView reads it.
     */
    private NoScrollListView lvDetail;

    public static EquipDetailFragment newIns(ArrayList<EquipDetail.ImageIntroduceBean> images) {
        EquipDetailFragment fragment = new EquipDetailFragment();
        Bundle args = new Bundle();
        // The list is stored as a Serializable; ArrayList is serializable, but the beans must be
        // serializable too for the bundle to be saved.
        args.putSerializable("data", images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equip_detail, container, false);
        lvDetail = (NoScrollListView) view.findViewById(R.id.lvDetail);
        return view;
    }

    @Override
    protected void initContentView() {
        ArrayList<EquipDetail.ImageIntroduceBean> images =
                (ArrayList<EquipDetail.ImageIntroduceBean>) getArguments().getSerializable("data");
        List<String> urls = new ArrayList<>();
        // A missing or null "data" entry gives an empty URL list, so the list view shows no rows
        // instead of failing.
        if (images != null) {
            for (EquipDetail.ImageIntroduceBean image : images) {
                urls.add(image.getImageUrl());
            }
        }
        lvDetail.setAdapter(new ImageAdapter(urls));
    }

    /**
     * Full-width images from their URLs, keeping each image's height to width ratio.
     */
    static class ImageAdapter extends android.widget.BaseAdapter {
        /**
         * Kept as passed in, not copied, so it shares the caller's list.
         */
        private final List<String> urls;

        ImageAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the ListView has no recycled view to offer; a recycled
            // one is reused, and only its image URL is replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_image, parent, false);
            }
            // The image view is looked up again on every call, since no holder is cached on the
            // row.
            MySimpleDraweeView ivImage = (MySimpleDraweeView) convertView.findViewById(R.id.ivImage);
            ivImage.setWrapContentUrl(urls.get(position), 360, true);
            return convertView;
        }
    }
}
