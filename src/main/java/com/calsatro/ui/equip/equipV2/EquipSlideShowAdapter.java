/*
 * Pager adapter for the slide-show carousel, where each page is an inflated layout with a rounded
 * cover image. The page view itself is the page key. A click reports the page position to the
 * listener set by setListener. setData swaps the list and notifies the pager, and getItemPosition
 * makes every existing page count as changed, so all pages are rebuilt with the new data.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.EquipSlideShow;
import com.calsatro.ui.common.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EquipSlideShowAdapter extends PagerAdapter {
    private List<EquipSlideShow> mEquipSlideShows;
    private OnItemClickListener mListener;
    
    /**
     * A null list becomes an empty list, so getCount works before any data arrives.
     */
    public EquipSlideShowAdapter(List<EquipSlideShow> equipSlideShows) {
        mEquipSlideShows = equipSlideShows == null ? new ArrayList<EquipSlideShow>() : equipSlideShows;
    }
    
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
    
    public void setData(List<EquipSlideShow> data) {
        mEquipSlideShows = data;
        notifyDataSetChanged();
    }
    
    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public EquipSlideShow getItemData(int pos) {
        if (mEquipSlideShows != null && pos >= 0 && pos < mEquipSlideShows.size()) {
            return mEquipSlideShows.get(pos);
        }
        return null;
    }
    
    @Override
    public int getCount() {
        return mEquipSlideShows.size();
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent and added to the container by hand below; destroyItem removes
        // the same view.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_slide_show, null);
        MySimpleDraweeView ivSlideShow = (MySimpleDraweeView) linearLayout.findViewById(R.id.ivSlideShow);
        ivSlideShow.setRoundDraweeViewUrl(mEquipSlideShows.get(position).getCoverImage(),
                container.getContext().getResources()
                        .getDimension(R.dimen.size_10px), 300);
        // The click reports the position captured when the page was made, which stays correct
        // because pages are rebuilt after each data change.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(v, position);
                }
            }
        });
        container.addView(linearLayout);
        return linearLayout;
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LinearLayout linearLayout = (LinearLayout) object;
        container.removeView(linearLayout);
    }
    
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no page keeps its place, so notifyDataSetChanged
        // destroys and re-instantiates every page.
        return POSITION_NONE;
    }
}
