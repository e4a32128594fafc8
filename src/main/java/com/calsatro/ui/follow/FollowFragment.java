/*
 * Fragment whose recycler list uses a FollowAdapter built in init; loadData hands updateData an
 * empty list and setData does nothing, so no rows are loaded here.
 */
package com.calsatro.ui.follow;

import com.calsatro.adapter.FollowAdapter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;

public class FollowFragment extends RecyclerFragment {
    private FollowAdapter adapter;

    public FollowFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        updateData(new ArrayList());
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void init() {
        adapter = new FollowAdapter(getActivity());
    }

    public void setData() {
    }
}
