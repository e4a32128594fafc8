/*
 * Lists the trip lines of one hot theme in a two-column staggered grid. The theme id travels in
 * the fragment arguments set by newIns. loadData asks HotThemeListPresenter for a page with that
 * id, and the presenter hands the result back through setData, which feeds updateData of the
 * RecyclerFragment base. Tapping an item opens the line detail screen for that item's id. Search
 * queries arrive over the RxBus under code 74 and reload the list from page 1 with the query.
 */
package com.calsatro.ui.homepage.hotTheme;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.HotThemeLine;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

@RequiresPresenter(HotThemeListPresenter.class)
public class HotThemeListFragment extends RecyclerFragment<HotThemeLine.ListEntity, HotThemeListPresenter> {

    private HotThemeListAdapter adapter;

    public HotThemeListFragment() {
        super(999);
    }

    @Override
    public void init() {
        setType(100);
        setPageSize(100);
        setColumn(2);
        setLayoutType(30);
        adapter = new HotThemeListAdapter(getActivity());
        // Every row gets its spacing from SpaceItemDecoration below.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        adapter.setOnItemClickListener(new HotThemeListAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                ActivityUtils.gotoTravelLineDetailActivity(getActivity(), adapter.getItem(postion).getId());
            }
        });


        // 74: search event sent by HotThemeActivity
        RxBus.withFragment(this).setEvent(74).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> n) throws Exception {
                // Every tab fragment subscribes to the same code. Only the one currently visible
                // to the user runs the search, and the others ignore the event.
                if (getUserVisibleHint()) {
                    // The activity sends the trimmed text of the search box, so the content is a
                    // String.
                    String search = (String) n.getContent();
                    getPresenter().searchLine(1, getArguments().getString("hotThemeId"), search);
                }
            }
        }).create();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The cast requires the list to use a StaggeredGridLayoutManager, otherwise it throws
            // ClassCastException.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            //在右侧\左侧放置空间
            if (lp.getSpanIndex() % 2 == 0) {
                outRect.left = CommonUtils.dp2px(10);
                outRect.right = CommonUtils.dp2px(5);
            } else {
                outRect.left = CommonUtils.dp2px(5);
                outRect.right = CommonUtils.dp2px(10);
            }
            outRect.bottom = 0;
            // Each item gets 15dp above it and nothing below.
            outRect.top = CommonUtils.dp2px(15);
        }
    }

    @Override
    public void loadData() {
        // mCurrentPage comes from the base paging logic. The theme id is read from the arguments,
        // so the fragment must be created through newIns.
        getPresenter().getData(mCurrentPage, getArguments().getString("hotThemeId"));
    }

    public static HotThemeListFragment newIns(String hotThemeId) {
        HotThemeListFragment tripListFragment = new HotThemeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotThemeId", hotThemeId);
        tripListFragment.setArguments(bundle);

        return tripListFragment;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setData(HotThemeLine hotThemeLine) {
        // Only the list part of the response reaches the grid.
        updateData(hotThemeLine.getList());
    }
}
