/*
 * Hosts one equipment list as a RecyclerFragment page, with its list type and id read from the
 * fragment arguments. init() builds the EquipListAdapter and picks the empty layout, and
 * loadData() asks EquipListPresenter for the current page. The presenter returns items through
 * setEquipListData, which hands them to updateData. Card taps open the detail screen for the
 * tapped item.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

@RequiresPresenter(EquipListPresenter.class)
public class EquipListFragment extends RecyclerFragment<EquipDetail, EquipListPresenter> implements EquipListAdapter.itemClickListener {

    /**
     * 团购
     */
    public static final int TYPE_GROUP = 1;

    /**
     * 定制
     */
    public static final int TYPE_CUSTOM = 2;

    private EquipListAdapter adapter;

    /**
     * Holds the list type read from the arguments once init() has run; newIns is meant to set it
     * to TYPE_GROUP or TYPE_CUSTOM.
     */
    private int type = 0;

    private String mEquipId;

    public EquipListFragment() {
        super(999);
    }

    @Override
    public void init() {
        setType(100);
        // getArguments() must already be set, as newIns does; a fragment constructed directly has
        // no arguments here.
        type = getArguments().getInt("type");
        adapter = new EquipListAdapter(getActivity(), type);
        adapter.setOnItemClickListener(this);
        mEquipId = getArguments().getString("pid");
        // Any type other than TYPE_GROUP or TYPE_CUSTOM keeps whatever empty layout was already
        // set.
        switch (type) {
            case TYPE_GROUP:
                setEmptylayoutRes(R.layout.layout_empty_group);
                break;
            case TYPE_CUSTOM:
                setEmptylayoutRes(R.layout.layout_empty_customized);
                break;
        }
        // setPadding takes raw pixels, so this spacing is not scaled by screen density.
        mRecyclerView.setPadding(30, 30, 30, 30);
    }

    public static EquipListFragment newIns(int type, String equipId) {
        EquipListFragment fragment = new EquipListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("pid", equipId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // mCurrentPage comes from RecyclerFragment; type and mEquipId are passed to the request
        // unchanged.
        getPresenter().getEquipList(mCurrentPage, type, mEquipId);
    }

    public void setEquipListData(List<EquipDetail> data) {
        updateData(data);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // TYPE_GROUP maps to detail type 1, and every other list type, including TYPE_CUSTOM, maps
        // to 4. The local variable shadows the field, which is why the check uses this.type.
        int type = 1;
        if (this.type == TYPE_GROUP) {
            type = 1;
        } else {
            type = 4;
        }
        // postion indexes the adapter's current items, and the item's id is what the detail screen
        // receives.
        ActivityUtils.gotoEquipDetailActivity(getActivity(), adapter.getAllItems().get(postion).getId(), type);
    }
}
