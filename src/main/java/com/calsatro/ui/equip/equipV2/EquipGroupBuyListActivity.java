/*
 * Shows a paged, searchable list of either hot group-buy items (order_type 1, the default) or
 * time-limited items (any other value). The mode picks one of two adapters at start, and the other
 * stays null. Every later method branches on which adapter exists. refreshData resets to page 1
 * and loadMoreData advances the page; both go through requestData, which sends the page and the
 * trimmed search text to the presenter. Results return to setGroupBuyList or setTimeLimitList, and
 * failures to onRequestError, which undoes the page step. A page with fewer than 20 items ends
 * paging.
 */
package com.calsatro.ui.equip.equipV2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.ToastHelper;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.EquipGroupBuyList;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

@RequiresPresenter(EquipGroupBuyListPresenter.class)
public class EquipGroupBuyListActivity extends BaseActivity<EquipGroupBuyListPresenter> {
    @BindView(R.id.rvEquipGroupBuy)
    RecyclerView rvEquipGroupBuy;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Exactly one of these two adapters is created by initAdapter; a null check on them tells
     * which mode is active.
     */
    private EquipGroupBuyAdapter mGroupBuyAdapter;
    private EquipTimeLimitedListAdapter mTimeLimitAdapter;
    private int mType;
    /**
     * The page number starts at 1. It is taken from each response and rolled back when a load-more
     * fails.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_equip_group_buy_list);
        // A missing extra defaults to 1, which is the group-buy mode.
        mType = getIntent().getIntExtra("order_type", 1);
        init();
    }

    private void init() {
        String title = 1 == mType ? getString(R.string.equip_hot_group_buy) : getString(R.string.equip_time_limit);
        topNavBarView.setTitleText(title);
        etSearch.setHint(R.string.equip_search);
        initAdapter();
        initListener();
        // The first load runs only after the adapter and listeners exist, because the result
        // handlers use the adapter.
        refreshData();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvEquipGroupBuy.setLayoutManager(linearLayoutManager);
        if (1 == mType) {
            mGroupBuyAdapter = new EquipGroupBuyAdapter(null);
            mGroupBuyAdapter.bindToRecyclerView(rvEquipGroupBuy);
        } else {
            // Padding is cleared only in time-limited mode; the group-buy list keeps its layout
            // padding.
            rvEquipGroupBuy.setPadding(0, 0, 0, 0);
            mTimeLimitAdapter = new EquipTimeLimitedListAdapter(null);
            mTimeLimitAdapter.bindToRecyclerView(rvEquipGroupBuy);
        }
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Listeners are attached only to the adapter that was created, so the null checks here
        // mirror the mode chosen in initAdapter.
        if (null != mGroupBuyAdapter) {
            mGroupBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            }, rvEquipGroupBuy);
            mGroupBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EquipDetail product = (EquipDetail) adapter.getItem(position);
                    // The group-buy detail screen is opened with 1 as the third argument; the
                    // time-limited branch below passes 3.
                    ActivityUtils.gotoEquipDetailActivity(EquipGroupBuyListActivity.this, product.getId(), 1);
                }
            });
            mGroupBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This fires from tvPlaceOrder, registered in the adapter. With no units left
                    // (for example 30 of 30 taken), a toast is shown instead of opening the order
                    // screen.
                    EquipDetail product = (EquipDetail) adapter.getItem(position);
                    int leftNum = product.getNumber() - product.getEquipNum();
                    if (leftNum < 1) {
                        ToastHelper.showToast(EquipGroupBuyListActivity.this, getString(R.string.equip_activity_finish));
                    } else {
                        ActivityUtils.gotoEquipOrderActivity(EquipGroupBuyListActivity.this, product, 1);
                    }
                }
            });
        }

        if (null != mTimeLimitAdapter) {
            mTimeLimitAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            }, rvEquipGroupBuy);
            mTimeLimitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EquipDetail product = (EquipDetail) adapter.getItem(position);
                    ActivityUtils.gotoEquipDetailActivity(EquipGroupBuyListActivity.this, product.getId(), 3);
                }
            });
            mTimeLimitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    EquipDetail product = (EquipDetail) adapter.getItem(position);
                    int leftNum = product.getNumber() - product.getEquipNum();
                    if (leftNum < 1) {
                        ToastHelper.showToast(EquipGroupBuyListActivity.this, getString(R.string.equip_activity_finish));
                    } else {
                        // Unlike the group-buy branch, the time-limited order also passes the
                        // product id along with the product.
                        ActivityUtils.gotoEquipOrderActivity(EquipGroupBuyListActivity.this, product, 4, product.getId());
                    }
                }
            });
        }
    }

    private void refreshData() {
        // Load-more is disabled while page 1 reloads, so a scroll-triggered page request cannot
        // start at the same time. setGroupBuyList, setTimeLimitList or onRequestError turns it
        // back on.
        swipeRefreshLayout.setRefreshing(true);
        if (null != mGroupBuyAdapter)
            mGroupBuyAdapter.setEnableLoadMore(false);
        if (null != mTimeLimitAdapter)
            mTimeLimitAdapter.setEnableLoadMore(false);
        // Resetting to 1 makes the result handler replace the list instead of appending.
        mCurrentPage = 1;
        requestData();
    }

    private void loadMoreData() {
        // The page is advanced before the request; if it fails, onRequestError decrements it so
        // the same page is asked for again.
        mCurrentPage++;
        requestData();
    }

    /**
     * The search key is the text of the search box.
     */
    private void requestData() {
        // The request goes to whichever list this activity is showing, with the search box text
        // trimmed; that text may be empty.
        if (null != mGroupBuyAdapter) {
            getPresenter().getEquipGroupBuyList(mCurrentPage, etSearch.getText().toString().trim());
        } else if (null != mTimeLimitAdapter) {
            getPresenter().getTimeLimitList(mCurrentPage, etSearch.getText().toString().trim());
        }
    }

    public void setGroupBuyList(EquipGroupBuyList data) {
        // The page stored here is the one the response reports, not the one that was requested.
        mCurrentPage = data.getPage();
        // A null list counts as 0 items, which ends paging below.
        int size = null == data.getList() ? 0 : data.getList().size();
        // Page 1 replaces the data, stops the refresh spinner and re-enables the load-more that
        // refreshData disabled; later pages are appended.
        if (data.getPage() == 1) {
            swipeRefreshLayout.setRefreshing(false);
            mGroupBuyAdapter.setEnableLoadMore(true);
            mGroupBuyAdapter.setNewData(data.getList());
        } else {
            mGroupBuyAdapter.addData(data.getList());
        }
        // Fewer than 20 items marks the last page. For example, 12 items on page 1 call
        // loadMoreEnd(true), which hides the end footer; exactly 20 items call loadMoreComplete so
        // another page can load.
        if (size < 20) {
            mGroupBuyAdapter.loadMoreEnd(data.getPage() == 1);
        } else {
            mGroupBuyAdapter.loadMoreComplete();
        }
    }

    /**
     * Same paging rules as setGroupBuyList, applied to the time-limited adapter.
     */
    public void setTimeLimitList(EquipGroupBuyList data) {
        mCurrentPage = data.getPage();
        int size = null == data.getList() ? 0 : data.getList().size();
        if (data.getPage() == 1) {
            swipeRefreshLayout.setRefreshing(false);
            mTimeLimitAdapter.setEnableLoadMore(true);
            mTimeLimitAdapter.setNewData(data.getList());
        } else {
            mTimeLimitAdapter.addData(data.getList());
        }
        if (size < 20) {
            mTimeLimitAdapter.loadMoreEnd(data.getPage() == 1);
        } else {
            mTimeLimitAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.ivFinish, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.btnSearch:
                // A search restarts from page 1 with the current box text, replacing the shown
                // list.
                refreshData();
                break;
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // A failure on page 1 only stops the spinner and re-enables load-more. On later pages it
        // undoes the increment and marks the load as failed. For example, if page 3 fails the page
        // goes back to 2, and the next load-more asks for 3 again.
        if (mCurrentPage == 1) {
            swipeRefreshLayout.setRefreshing(false);
            if (null != mGroupBuyAdapter)
                mGroupBuyAdapter.setEnableLoadMore(true);
            if (null != mTimeLimitAdapter)
                mTimeLimitAdapter.setEnableLoadMore(true);
        } else {
            mCurrentPage--;
            if (null != mGroupBuyAdapter)
                mGroupBuyAdapter.loadMoreFail();
            if (null != mTimeLimitAdapter)
                mTimeLimitAdapter.loadMoreFail();
        }
    }
}
