/*
 * Shows the paged housekeeper list. loadData asks the presenter for the page in mCurrentPage, and
 * the results arrive through setData. Event 14 on RxBus reloads from the first page. Tapping a row
 * opens the edit screen with that row's entity.
 */
package com.calsatro.ui.diy;

import android.view.View;

import com.calsatro.adapter.DiyListAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.HouseKeeper;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.diy.presenters.DiyListPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(DiyListPresenter.class)
public class DiyListFragment extends RecyclerFragment<HouseKeeper.ListEntity, DiyListPresenter> implements DiyListAdapter.itemClickListener {
    private DiyListAdapter adapter;

    @Override
    public void loadData() {
        getPresenter().getHousekeeperList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    public DiyListFragment() {
        super(999);
    }

    @Override
    public void init() {

        setType(100);

        // The click listener is attached here, so clicks only work after init has run.
        adapter = new DiyListAdapter(getActivity());
        adapter.setOnItemClickListener(this);

        // Reloads from page one whenever event 14 is sent, such as after an edit elsewhere changes
        // the list.
        RxBus.withFragment(DiyListFragment.this).setEvent(14).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                loadFirstPageData(false);
            }
        }).create();

    }

    public void setData(List<HouseKeeper.ListEntity> data) {
        updateData(data);

    }


    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's full list and hands that entity to the edit screen,
        // which then opens in edit mode rather than create mode.
        ActivityUtils.gotoEditDiyActivity(getActivity(), adapter.getAllItems().get(postion));
    }
}
