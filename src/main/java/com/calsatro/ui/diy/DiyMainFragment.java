/*
 * Shows the user's own paged DIY travel lines under a nav bar with an add action. loadData asks
 * the presenter for mCurrentPage, and results arrive through setData. Row taps open the travel
 * design screen and apply taps open the apply detail screen, each with the row's id. Event 70 on
 * RxBus reloads the list from the first page. The generated DiyMainFragment_ViewBinding fills
 * baseNavbar and wires the nav bar's right text to clickAdd.
 */
package com.calsatro.ui.diy;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.adapter.MyDiyAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.TopNavBar;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.diy.presenters.DiyMainPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(DiyMainPresenter.class)
public class DiyMainFragment extends RecyclerFragment<LineEntity.ListEntity, DiyMainPresenter> implements MyDiyAdapter.itemClickListener, MyDiyAdapter.applyClickListener {


    @BindView(R.id.base_navbar)
    TopNavBar baseNavbar;

    /**
     * Bound by DiyMainFragment_ViewBinding through the tvNavRight view, which the binding requires
     * to exist in the layout.
     */
    @OnClick(R.id.tvNavRight)
    protected void clickAdd() {
        ActivityUtils.gotoSelectCityActivity(getActivity(), 5001);
    }


    private MyDiyAdapter mAdapter;

    public DiyMainFragment() {
        super(R.layout.fragment_custom);
    }

    @Override
    public void loadData() {
        getPresenter().getMyDiyList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        // Binds the nav bar's own annotated views; baseNavbar must already be set, since it is
        // dereferenced here and below.
        ButterKnife.bind(baseNavbar);

        baseNavbar.setTitleText("我的DIY");
        setType(100);
        baseNavbar.setRightText(getString(R.string.add_diy));
        baseNavbar.hideNavBack();

        // Inflates the header layout into headerContainer above the list rows.
        LayoutInflater.from(getContext()).inflate(R.layout.header_diy_main, headerContainer);

        mAdapter = new MyDiyAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnApplyClickListener(this);

        // Sets the layout that the base class uses as this list's empty layout.
        setEmptylayoutRes(R.layout.layout_empty_travel_line);

        // Event 70 triggers a reload from the first page.
        RxBus.withFragment(DiyMainFragment.this).setEvent(70).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                loadFirstPageData(true);
            }
        }).create();
    }


    public void setData(List<LineEntity.ListEntity> list) {
        updateData(list);
    }


    @Override
    public void onItemClick(View view, int postion) {

        ActivityUtils.gotoTravelDesignActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());


    }

    @Override
    public void onApplyClick(View view, int postion) {
        // Passes the same row id as a row tap, but to the apply detail screen.
        ActivityUtils.gotoApplyDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());
    }



}
