/*
 * One page of the series pager, which lists the equipment of one theme and series and opens the
 * detail screen on tap. Paging loads go from loadData to EquipSeriesListPresenter and come back
 * through setEquipListData. Searches arrive as RxBus event 68 and return through setSearchData.
 * The isVisibleToUser flag, updated in setUserVisibleHint, gates both search steps so that only
 * the page on screen reacts.
 */
package com.calsatro.ui.equip.equipSeries;

import android.os.Bundle;
import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.EquipList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

@RequiresPresenter(EquipSeriesListPresenter.class)
public class EquipSeriesListFragment extends RecyclerFragment<EquipList.EquipBean, EquipSeriesListPresenter> {

    private EquipSeriesItemAdapter mAdapter;
    private String mThemeId;
    private String mSeriesId;
    private boolean isVisibleToUser;


    public EquipSeriesListFragment() {
        super(999);
    }

    /**
     * The argument keys here must match the ones init reads. init reads them without a null check,
     * so pages need to be created through this method.
     */
    public static EquipSeriesListFragment newIns(String themeId, String id) {
        EquipSeriesListFragment fragment = new EquipSeriesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mThemeId", themeId);
        bundle.putString("mSeriesId", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void init() {
        setType(100);
        mThemeId = getArguments().getString("mThemeId");
        mSeriesId = getArguments().getString("mSeriesId");
        mAdapter = new EquipSeriesItemAdapter(getActivity());
        mAdapter.setOnItemClickListener(new EquipSeriesItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String equipId = mAdapter.getItem(position).getId();
                ActivityUtils.gotoEquipDetailActivity(getActivity(), equipId, 0);

            }
        });
        setEmptylayoutRes(R.layout.layout_empty_search);
        // 67: a theme was chosen, close this screen
        RxBus.withFragment(this).setEvent(67).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                getActivity().finish();
            }
        }).create();
        // 68: search text sent by the hosting activity
        RxBus.withFragment(this).setEvent(68).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Every page subscribes, so hidden pages drop the event. The search restarts at
                // page 1 within this page's theme and series.
                if (isVisibleToUser) {
                    String search = (String) events.getContent();
                    getPresenter().doEquipSearch(1, mThemeId, mSeriesId, search);
                }

            }
        }).create();

    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadData() {
        // Without a theme id, no request is made and the list stays as it is.
        if (mThemeId != null) {
            getPresenter().getEquipList(mCurrentPage, mThemeId, mSeriesId);
        }

    }

    public void setEquipListData(EquipList data) {
        updateData(data.getList());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

    }

    public void setSearchData(EquipList data) {
        // A result that arrives after the user has swiped away is discarded rather than shown on
        // the hidden page.
        if (isVisibleToUser) {
            updateData(data.getList());
        }
    }
}
