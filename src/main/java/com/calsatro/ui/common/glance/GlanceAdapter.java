/*
 * Supplies the image viewer's pages, creating one GlanceFragment per image string on demand from
 * the list it was given.
 */
package com.calsatro.ui.common.glance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览界面的Adapter
 */
public class GlanceAdapter extends FragmentStatePagerAdapter {

    /**
     * The list passed to the constructor, kept by reference; getCount and getItem read it
     * directly.
     */
    private ArrayList<String>selectedImages;

    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    public GlanceAdapter(FragmentManager fm, ArrayList<String> selectedImages) {
        super(fm);
        this.selectedImages=selectedImages;
    }

    @Override
    public Fragment getItem(int position) {
        return GlanceFragment.newIns(selectedImages.get(position));
    }

    @Override
    public int getCount() {
        return selectedImages.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged and
        // rebuild them all from the current list.
        return POSITION_NONE;
    }
}
