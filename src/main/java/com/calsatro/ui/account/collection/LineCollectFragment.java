/*
 * Shows the user's collected lines in a paged list and opens a line's detail page when one is
 * tapped. init creates the CollectAdapter and registers this fragment as its click listener before
 * any holder exists. loadData asks LineCollectPresenter for the page in mCurrentPage, and setData
 * passes a loaded list on to updateData.
 */
package com.calsatro.ui.account.collection;

import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.account.presenters.LineCollectPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

@RequiresPresenter(LineCollectPresenter.class)
public class LineCollectFragment extends RecyclerFragment<LineEntity.ListEntity, LineCollectPresenter> implements CollectAdapter.itemClickListener {
    private CollectAdapter mAdapter;

    public LineCollectFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        getPresenter().getCollectLineList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(100);
        // The listener must be set right after construction, because each holder keeps the
        // listener it receives when it is created.
        mAdapter = new CollectAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        setEmptylayoutRes(R.layout.layout_empty_collection);
    }

    public void setData(List<LineEntity.ListEntity> list) {
        updateData(list);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Uses the reported position directly as an index into getAllItems to find the id of the
        // line to open.
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());
    }
}
