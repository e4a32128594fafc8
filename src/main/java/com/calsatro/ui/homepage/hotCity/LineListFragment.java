/*
 * Shows one hot city's lines in a RecyclerFragment. The "type" argument makes loadData ask
 * LineListPresenter for either the finished or the coming lines of "cityId", and setData passes
 * the result to updateData. LineAdapter reports row taps and button taps back here, and the
 * button's label decides whether a tap opens sign-up or the travel notes.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

/**
 * A hot city's lines: the finished ones (TYPE_HISTORY) or the coming ones (TYPE_RECENT) of the
 * city "cityId". A tap opens the line; its button signs up, or after the meeting time opens the
 * line's travel notes.
 */
@RequiresPresenter(LineListPresenter.class)
public class LineListFragment extends RecyclerFragment<LineEntity.ListEntity, LineListPresenter>
        implements LineAdapter.itemClickListener, LineAdapter.applyClickListener {

    /**
     * Values of the "type" argument; anything other than TYPE_HISTORY loads the coming lines.
     */
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_RECENT = 1;
    private LineAdapter mAdapter;

    public LineListFragment() {
        super(999);
    }

    /**
     * The arguments are read on every load and tap, so the fragment has to be created here.
     */
    public static LineListFragment newIns(String cityId, int type) {
        LineListFragment fragment = new LineListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        mAdapter = new LineAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnApplyClickListener(this);
        setEmptylayoutRes(R.layout.layout_empty_line);
    }

    @Override
    public void loadData() {
        // No page number is passed, so mCurrentPage plays no part in what is requested.
        if (getArguments().getInt("type") == TYPE_HISTORY) {
            getPresenter().getHistoryLineList(getArguments().getString("cityId"));
        } else {
            getPresenter().getRecentLineList(getArguments().getString("cityId"));
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setData(List<LineEntity.ListEntity> list) {
        updateData(list);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's items, and the line's id opens its detail.
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), mAdapter.getItem(postion).getId());
    }

    @Override
    public void onApplyClick(View view, int postion) {
        // The route depends on the button's label text, which LineAdapter sets; a changed label
        // sends every tap to sign-up. The view must be a TextView, or the cast throws
        // ClassCastException.
        if (((TextView) view).getText().equals("欣赏游记")) {
            ActivityUtils.gotoAppreciateTravelShareActivity(getActivity(), mAdapter.getItem(postion).getId());
        } else {
            ActivityUtils.gotoApplyActivity(getActivity(), mAdapter.getItem(postion).getId());
        }
    }
}
