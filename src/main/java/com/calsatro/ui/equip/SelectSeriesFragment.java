/*
 * Hosts the series list for one theme: it asks its presenter for the data, hands the result to the
 * adapter and turns the reset and confirm buttons into adapter actions. setThemeId both records
 * the theme and starts a request. loadData repeats the request only after a theme has been set.
 */
package com.calsatro.ui.equip;

import android.app.Activity;

import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.equip.equipSeries.EquipSeriesActivity;

@RequiresPresenter(SelectSeriesPresenter.class)
public class SelectSeriesFragment extends RecyclerFragment<EquipSeriesList.SeriesBean, SelectSeriesPresenter> {
    private SelectSeriesAdapter mAdapter;

    private String mThemeId;

    public SelectSeriesFragment() {
        super(R.layout.fragment_select_series);
    }

    public void setThemeId(String themeId) {
        mThemeId = themeId;

        getPresenter().getEquipSeries(themeId);
    }

    @Override
    public void init() {
        setType(100);

        // mAdapter is created here, so clickConfirm relies on init having run.
        mAdapter = new SelectSeriesAdapter(getActivity());
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadData() {
        if (mThemeId != null) {
            getPresenter().getEquipSeries(mThemeId);
        }
    }

    public void setEquipSeriesData(EquipSeriesList data) {
        // Called from the presenter's success callback with the series list from the response.
        updateData(data.getList());
    }

    @OnClick(R.id.tvReset)
    protected void clickReset() {
        if (mAdapter != null) {
            mAdapter.resetSelect();
        }
    }

    @OnClick(R.id.tvConfirm)
    protected void clickConfirm() {
        int selectIndex = mAdapter.getSelectIndex();
        int selectSecond = mAdapter.getSelectSecond();

        // -1 in either index means nothing is chosen. Otherwise the pair picks the entry, e.g. (1,
        // 3) is the fourth entry of the second series.
        if (selectIndex >= 0 && selectSecond >= 0) {
            EquipSeriesList.SeriesBean.SecondBean secondBean =
                    mAdapter.getItem(selectIndex).getSecond().get(selectSecond);

            secondBean.getId();

            Activity activity = getActivity();
            if (activity instanceof EquipSeriesActivity) {
            }
        }
    }

}
