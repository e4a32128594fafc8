/*
 * Lists travel lines for the interphone feature in a paged recycler. When a line's mic is tapped,
 * it asks the presenter for that line's conversation id and then opens the map. onMicClick records
 * the line's leader and id in fields that onConversationCreated and onRequestError read later, so
 * the tapped item's state outlives the request. A row tap instead opens the line's detail screen.
 */
package com.calsatro.ui.interphone;

import android.view.View;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.service.ApiException;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.interphone.presenters.InterPhoneListPresenter;
import com.calsatro.utils.ActivityUtils;

@RequiresPresenter(InterPhoneListPresenter.class)
public class InterPhoneListFragment extends RecyclerFragment<LineEntity.ListEntity, InterPhoneListPresenter> implements InterPhoneAdapter.itemClickListener, InterPhoneAdapter.micClickListener {
    private InterPhoneAdapter mAdapter;
    private String leaderId;
    private String travelLineId;

    public InterPhoneListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // Fetches the page held in mCurrentPage; results come back through setData.
        getPresenter().getInterPhoneTravelLine(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(100);
        // getAdapter returns this field, so it gives null until init has run.
        mAdapter = new InterPhoneAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnMicClickListener(this);
        setEmptylayoutRes(R.layout.layout_empty_line);
    }

    @Override
    public void onItemClick(View view, int postion) {
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());

    }

    public void setData(LineEntity lineEntity) {
        updateData(lineEntity.getList());
    }


    public void onConversationCreated(String travelLineId, String conversationId) {
        ActivityUtils.gotoMapActivity(getActivity(), leaderId, travelLineId, conversationId);

    }

    @Override
    public void onMicClick(View view, int postion) {
        this.leaderId = mAdapter.getItem(postion).getLeaderId();
        getPresenter().getConversationId(mAdapter.getItem(postion).getId());
        travelLineId = mAdapter.getItem(postion).getId();
    }

    @Override
    public void onRequestError(Throwable error) {
        // Error code 1: no conversation exists yet for this line
        if (error instanceof ApiException && ((ApiException) error).getErrCode() == 1) {
            // When no conversation exists, the line's leader can still open the map with a null
            // conversation id; any other user gets a toast saying the leader has not set up the
            // interphone yet.
            String userId = Hawk.get("user_id");
            if (userId.equals(leaderId)) {
                ActivityUtils.gotoMapActivity(getActivity(), leaderId, travelLineId, null);

            } else {
                Toast.makeText(getActivity(), "领队还未创建对讲机", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestError(error);
        }
    }


}
