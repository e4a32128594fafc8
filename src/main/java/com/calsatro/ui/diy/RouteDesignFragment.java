/*
 * A RecyclerFragment subclass that loads no data, supplies no adapter and does no setup.
 */
package com.calsatro.ui.diy;

import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

public class RouteDesignFragment extends RecyclerFragment {

    public RouteDesignFragment() {
        super(999);
    }

    @Override
    public void loadData() {

    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public void init() {

    }



}
