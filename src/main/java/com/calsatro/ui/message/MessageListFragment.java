/*
 * Shows a paged message list and opens a detail page when a row is tapped. The base
 * RecyclerFragment calls loadData, which passes mCurrentPage to MessagePresenter. The presenter's
 * result comes back through setData into updateData. init must run before getAdapter is used,
 * since it creates both the adapter and the router that the click handler depends on.
 */
package com.calsatro.ui.message;

import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.Message;
import com.calsatro.pagerouter.IRouterType;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.pagerouter.message.MessageRouterType;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
@RequiresPresenter(MessagePresenter.class)
public class MessageListFragment extends RecyclerFragment<Message.ListEntity, MessagePresenter> {

    private MessageAdapter mAdapter;

    /**
     * Set in init and handed the RoutePage built for each tapped row.
     */
    private IRouterType mRouteType;// 页面跳转类型

    public MessageListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        getPresenter().getMessageList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        mRouteType = new MessageRouterType(getActivity());
        mAdapter = new MessageAdapter(getActivity());
        mAdapter.setOnItemClickListener(new MessageAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The adapter item is cast to ListEntity, so the adapter must hold only that type.
                // entity is final so the anonymous RoutePage below can read it.
                final Message.ListEntity entity = (Message.ListEntity) mAdapter.getItem(postion);
                // The route key is the message type as text, so type 3 becomes "3", and the target
                // page gets the message pid as its only parameter.
                mRouteType.route(new RoutePage(String.valueOf(entity.getMessageType())) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("pid", entity.getPid());
                        return params;
                    }
                });
            }
        });
        setEmptylayoutRes(R.layout.layout_empty_message);
    }

    /**
     * Called by MessagePresenter with the list taken from the server response.
     */
    public void setData(List<Message.ListEntity> list) {
        updateData(list);
    }
}
