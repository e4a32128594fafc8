/*
 * Shows a list of parameter images, passed in through newIns as a serializable "data" argument.
 * initContentView turns them into URLs and hands them to EquipDetailFragment.ImageAdapter, so this
 * tab lays its images out the same way as the detail tab.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 规格参数 tab of an equipment item: its parameter images, full width, one under another.
 */
public class EquipParameterFragment extends BaseFragment {
    @BindView(R.id.lvParameter)
    NoScrollListView lvParameter;

    public static EquipParameterFragment newIns(ArrayList<EquipDetail.ParameterImageIntroduceBean> images) {
        EquipParameterFragment fragment = new EquipParameterFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout, with no view lookups.
        return inflater.inflate(R.layout.fragment_equip_parameter, container, false);
    }

    @Override
    protected void initContentView() {
        ArrayList<EquipDetail.ParameterImageIntroduceBean> images =
                (ArrayList<EquipDetail.ParameterImageIntroduceBean>) getArguments().getSerializable("data");
        List<String> urls = new ArrayList<>();
        // A missing or null "data" entry gives an empty URL list and therefore an empty list view.
        if (images != null) {
            for (EquipDetail.ParameterImageIntroduceBean image : images) {
                urls.add(image.getImageUrl());
            }
        }
        lvParameter.setAdapter(new EquipDetailFragment.ImageAdapter(urls));
    }
}
