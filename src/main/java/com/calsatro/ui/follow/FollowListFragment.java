/*
 * Shows the paged list of followed dynamics and turns taps into page routes. loadData asks
 * FollowListPresenter for the page in mCurrentPage, and the presenter calls setDynamicListData
 * with the result, which feeds updateData. init must run before any load or click, since it
 * creates the adapter, registers this fragment as its click listener and builds the router.
 */
package com.calsatro.ui.follow;

import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.DynamicList;
import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.pagerouter.follow.FollowRouterType;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.HashMap;
import java.util.Map;

@RequiresPresenter(FollowListPresenter.class)
public class FollowListFragment extends RecyclerFragment<DynamicList.DynamicBean, FollowListPresenter>
        implements FollowListAdapter.itemClickListener {

    private FollowListAdapter adapter;
    private IRouterType mRouterType;

    public FollowListFragment() {
        super(R.layout.fragment_follow_list);
    }

    @Override
    public void init() {
        setType(100);

        mRouterType = new FollowRouterType(getActivity());

        adapter = new FollowListAdapter(getActivity());
        adapter.setOnItemClickListener(this);

        //设置关注列表为空时的布局
        setEmptylayoutRes(R.layout.layout_empty_follow);
    }

    @Override
    public void loadData() {
        getPresenter().getDynamicList(mCurrentPage);
    }

    public void setDynamicListData(DynamicList data) {
        updateData(data.getList());
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * A tap on a sub-view routes by the item's focus type and focus id, while a tap on the whole
     * row (onItemClick) uses its dynamic type and pid.
     */
    @Override
    public void onViewClick(View view, int position) {
        DynamicList.DynamicBean item = adapter.getItem(position);
        routePage(position, String.valueOf(item.getFocusType()), item.getFocusId());
    }

    @Override
    public void onItemClick(View view, int position) {
        DynamicList.DynamicBean item = adapter.getItem(position);
        routePage(position, String.valueOf(item.getDynamicType()), item.getPid());
    }


    /**
     * Both click paths send their id under the same "pid" key; only the type string handed to
     * RoutePage differs between them.
     */
    private void routePage(final int pos, final String type, final String id) {
        mRouterType.route(
                new RoutePage(type) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("pid", id);
                        return params;
                    }
                }
        );
    }
}
