/*
 * Gives the detail page's ViewPager two or three tab pages, built once from one EquipDetail: an
 * image introduction, an optional parameter page and a comment page. Titles come from one of two
 * string arrays, chosen to match whether the parameter page exists.
 */
package com.calsatro.ui.equip.equipDetail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.R;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.equip.EquipCommentFragment;
import com.calsatro.ui.equip.EquipDetailFragment;
import com.calsatro.ui.equip.EquipParameterFragment;

import java.util.ArrayList;

public class EquipDetailTabAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private Context context;

    /**
     * Built once in the constructor and reused; getItem returns the stored instance and getCount
     * is its size.
     */
    private ArrayList<BaseFragment> fragments;

    public EquipDetailTabAdapter(FragmentManager fm, BaseActivity context, EquipDetail equipDetail) {
        super(fm);
        this.context = context;
        this.fragments = new ArrayList<>();
        fragments.add(EquipDetailFragment.newIns(equipDetail.getImageIntroduce()));
        // The parameter page is added only for a non-null, non-empty list; a null list gives two
        // pages and the title array without parameters.
        if (equipDetail.getParameterImageIntroduce()!=null&&equipDetail.getParameterImageIntroduce().size()>0) {
            fragments.add(EquipParameterFragment.newIns(equipDetail.getParameterImageIntroduce()));
            mTitles = context.getResources().getStringArray(R.array.equip_product_attribute);
        }else{
            mTitles = context.getResources().getStringArray(R.array.equip_product_attribute_without_parameter);
        }
        // ExtraType comes from the launching intent and defaults to 0; for example, type 3 uses
        // getEquipId, while no extra falls to getId.
        int type = context.getIntent().getIntExtra("ExtraType",0);
        String id;
        if(3 == type || 1 == type || 2 == type || 4 == type){
            id = equipDetail.getEquipId();
        }else{
            id = equipDetail.getId();
        }
        fragments.add(EquipCommentFragment.newIns(equipDetail.getComment(), id,equipDetail.getCommentQty()));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the chosen array needs at least as many entries
        // as there are pages.
        return mTitles[position];
    }
}
