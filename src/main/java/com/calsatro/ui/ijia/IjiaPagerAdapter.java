/*
 * Implements a ViewPager adapter that shows one page per entry in the list held by an IJiaData
 * object. setData swaps in the object and getCount reads the size of its list. instantiateItem
 * inflates a page, fills the cover, name, need-time and introduction from the entry at that
 * position, and returns the page view itself as the page key. Page taps are sent to the listener
 * registered through setOnItemClickListener, along with the position.
 */
package com.calsatro.ui.ijia;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.IJiaData;

public class IjiaPagerAdapter extends PagerAdapter {


    private IjiaPagerAdapter.itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);

    }

    public void setOnItemClickListener(IjiaPagerAdapter.itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Starts as an empty IJiaData object so the field is not null before setData is called.
     */
    private IJiaData iJiaData=new IJiaData();

    /**
     * Replaces only the reference; pages that already exist keep their old content until the pager
     * rebuilds them.
     */
    public void setData(IJiaData iJiaData){
        this.iJiaData=iJiaData;
    }

    @Override
    public int getCount() {
        return iJiaData.getList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the inflated view as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_ijia, null);
        MySimpleDraweeView ivCover =  convertView.findViewById(R.id.ivCover);
        TextView tvName = convertView.findViewById(R.id.tvName);
        TextView tvNeedTime = convertView.findViewById(R.id.tvNeedTime);
        TextView tvIntroduce = convertView.findViewById(R.id.tvIntroduce);

        ivCover.setDraweeViewUrl(iJiaData.getList().get(position).getImage(),true,200);
        tvName.setText(iJiaData.getList().get(position).getName());
        // Shows the need-time value with "线" appended to it.
        tvNeedTime.setText(iJiaData.getList().get(position).getNeedTime()+"线");
        tvIntroduce.setText(iJiaData.getList().get(position).getIntroduce());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The position is captured when the page is built, so each page reports the
                    // index it was filled from.
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });


        // The view is added to the container here, and destroyItem removes that same view when the
        // pager drops the page.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        View view= (View) object;
        container.removeView(view);
    }
}
