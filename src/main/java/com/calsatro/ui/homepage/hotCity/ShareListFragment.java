/*
 * Lists the travel notes of one city ("cityId") in a RecyclerFragment. loadData asks
 * ShareLineListPresenter for them, setData hands the list to updateData, and a row tap opens the
 * note's detail by its id.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;
import android.view.View;

import com.calsatro.R;
import com.calsatro.adapter.TravelShareAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.ShareList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

/**
 * The travel notes written about a hot city ("cityId"). A tap opens the note.
 */
@RequiresPresenter(ShareLineListPresenter.class)
public class ShareListFragment extends RecyclerFragment<ShareList.TravelShareBean, ShareLineListPresenter>
        implements TravelShareAdapter.itemClickListener {

    private TravelShareAdapter mAdapter;

    public ShareListFragment() {
        super(999);
    }

    public static ShareListFragment newIns(String cityId) {
        // The city id is read back from the arguments on each load, so the fragment must be built
        // here.
        ShareListFragment fragment = new ShareListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        mAdapter = new TravelShareAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        setEmptylayoutRes(R.layout.layout_empty_travel_line);
    }

    @Override
    public void loadData() {
        // No page number is sent; every load asks for the city's notes with the same single
        // argument.
        getPresenter().getData(getArguments().getString("cityId"));
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setData(List<ShareList.TravelShareBean> list) {
        updateData(list);
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes the adapter's current items, and the item's id is what the detail screen
        // receives.
        ActivityUtils.gotoShareDetailActivity(getActivity(), mAdapter.getItem(pos).getId());
    }
}
