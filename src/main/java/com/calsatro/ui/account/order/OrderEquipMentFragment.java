/*
 * Lists the user's equipment orders page by page through RecyclerFragment and
 * OrderEquipMentAdapter; loadData asks the presenter for the current page, and setData is the
 * public entry for loaded rows. Tapping a row opens its detail screen. Tapping a row's delete or
 * comment view goes through onViewClick, which records the row position. RxBus event 32 reloads
 * from the first page, and event 24 marks the recorded row as commented and redraws the list.
 */
package com.calsatro.ui.account.order;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.OrderList;
import com.calsatro.ui.account.presenters.OrderEquipMentPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 订单fragment
 */

@RequiresPresenter(OrderEquipMentPresenter.class)
public class OrderEquipMentFragment extends RecyclerFragment<OrderList.ListEntity, OrderEquipMentPresenter> implements OrderEquipMentAdapter.itemClickListener, OrderEquipMentAdapter.ItemViewListener {
    private OrderEquipMentAdapter mAdapter;
    /**
     * Position of the last row whose delete or comment view was tapped; it is -1 until then, and
     * the event-24 handler ignores the event while it is -1.
     */
    private int mPos=-1;
    private MaterialDialog mDeleteDialog;
    // order the reused delete dialog currently refers to
    private String mDeleteOrderId;
    public OrderEquipMentFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // mCurrentPage is kept by RecyclerFragment; the event handlers and deleteOrderOK use
        // loadFirstPageData to start again at the first page.
        getPresenter().getOrderList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(100);
        mAdapter = new OrderEquipMentAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemViewListener(this);
        setEmptylayoutRes(R.layout.layout_empty_order);
        // Event 32 is sent by OrderEquipInfoActivity after a cancel, a receipt or its own event
        // 26, so the list reloads and shows current statuses.
        RxBus.withFragment(this)
                .setEvent(32)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                            loadFirstPageData(true);
                    }
                })
                .create();
        RxBus.withFragment(this)
                .setEvent(24)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // Updates the cached row in place instead of reloading, using the position
                        // recorded in onViewClick.
                        if (mPos>=0){
                            mAdapter.getItem(mPos).setIsComment(1);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                })
                .create();
    }

    public void setData(List<OrderList.ListEntity> list) {
        updateData(list);
    }

    /**
     * Casts the host activity, so the fragment must be attached to an OrderActivity when this
     * runs.
     */
    public void setOrderCount(int routerCount,int tripCount,int equipCount){
        ((OrderActivity)getActivity()).setOrderCount(routerCount,tripCount,equipCount);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Opens the detail screen for the tapped row's id.
        ActivityUtils.gotoOrderEquipMentInfoActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
    }

    @Override
    public void onViewClick(View view, int postion) {
        mPos=postion;
        OrderList.ListEntity item=mAdapter.getItem(postion);
        switch (view.getId()) {
            case R.id.tvDelete:
                showDeleteOrderDialog(item.getId());
            break;
            case R.id.tvComment:
                ActivityUtils.gotoAddCommentActivity(getActivity(), 12,item.getPid(),item.getId());
                break;
        }

    }

    public void deleteOrderOK(){
        loadFirstPageData(true);
    }

    /**
     * The field is set before showing, and the callback reads it at click time. For example,
     * tapping delete on order A, dismissing, then tapping delete on order B deletes B, even though
     * the dialog was built for A.
     */
    private void showDeleteOrderDialog(final String orderId){
        mDeleteOrderId=orderId;
        if (mDeleteDialog==null){
            mDeleteDialog=new MaterialDialog.Builder(getActivity())
                    .theme(Theme.LIGHT)
                    .content("是否删除此订单")
                    .contentColor(ContextCompat.getColor(getActivity(), R.color.grey_66))
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancle)
                    .negativeColor(ContextCompat.getColor(getActivity(), R.color.grey_66))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            getPresenter().deleteOrder(mDeleteOrderId);
                        }
                    })
                    .build();
        }
        mDeleteDialog.show();
    }
}
