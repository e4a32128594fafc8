/*
 * Shows friends fetched by InterPhoneUserPresenter as a selectable list and passes back the ones
 * picked. loadData asks the presenter, whose result returns through setData into the recycler base
 * class. The bottom confirm view gathers the user ids of selected rows, posts them on RxBus under
 * event code 82 and closes the activity.
 */
package com.calsatro.ui.interphone.user;

import android.view.LayoutInflater;
import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Friend;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(InterPhoneUserPresenter.class)
public class InterPhoneUserListFragment extends RecyclerFragment<Friend, InterPhoneUserPresenter> {
    private InterPhoneUserAdapter mAdapter;

    public InterPhoneUserListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        getPresenter().getInterPhoneUser();
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(200);
        // getAdapter returns null until init has created this adapter.
        mAdapter = new InterPhoneUserAdapter(getActivity());
        mAdapter.setRecyclerView(mRecyclerView);
        // With a non-null root, inflate attaches the layout and returns that root, so the listener
        // below is set on bottomContainer itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_confirm, bottomContainer);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are collected in adapter order; with nothing selected, an empty list is
                // still sent before the activity finishes.
                List<String> members = new ArrayList<>();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (((Friend) mAdapter.getItem(i)).isSelect()) {
                        members.add(((Friend) mAdapter.getItem(i)).getUserId());
                    }
                }
                RxBus.getInstance().send(82, members);
                getActivity().finish();
            }
        });
    }

    public void setData(ArrayList<Friend> interPhoneUsers) {
        updateData(interPhoneUsers);
    }
}
