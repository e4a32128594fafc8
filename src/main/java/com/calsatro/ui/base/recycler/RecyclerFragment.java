/*
 * Abstract list fragment that shows paged data in an EndlessRecyclerView with optional
 * pull-to-refresh and load-more. A subclass supplies the adapter, configures the fragment in
 * init(), and implements loadData() to fetch page mCurrentPage. It then reports the result through
 * updateData() or insertData(), or a failure through onRequestError(). The current page, the
 * mDataList mirror of the adapter's items and the more-data flag are shared by all these paths.
 * They are saved with the instance state, so a recreated fragment can redisplay its list without
 * fetching it again.
 */
package com.calsatro.ui.base.recycler;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.cloud.mvpkit.widget.spinkit.SpinKitView;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.SillyBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public abstract class RecyclerFragment<T, P extends Presenter> extends SillyBaseFragment<P>
        implements EndlessRecyclerView.OnLoadingMoreListener, OnReloadListener {

    /**
     * Layout styles chosen with setLayoutType; they only matter when the column count is two or
     * more.
     */
    public final static int TYPE_LAYOUT_LINEAR = 10;
    public final static int TYPE_LAYOUT_GRID = 20;
    public final static int TYPE_LAYOUT_STAGGERED = 30;

    /**
     * Modes for setType: both refresh and load-more, refresh only, load-more only, or neither.
     */
    public final static int TYPE_BOTH = 100;
    public final static int TYPE_REFRESH = 200;
    public final static int TYPE_LOADMORE = 300;
    public final static int TYPE_NONE = 400;
    protected int layoutRes;
    /**
     * Page 1 means the next result replaces the list; any higher page is appended.
     */
    public int mCurrentPage = 1;
    public boolean isEndLess;
    public boolean mHasMoreData;
    public FrameLayout bottomContainer;
    public FrameLayout emptyContainer;
    public FrameLayout headerContainer;
    public FrameLayout headerInsideContainer;
    public RelativeLayout relativeLayout;
    public SwipeRefreshLayout mRefreshLayout;
    public EndlessRecyclerView mRecyclerView;
    public boolean isNeedItemDecoration = true;
    SpinKitView mLoading;
    int mCurrentListPosition;
    private int i = 0;
    /**
     * True while a load-more request is outstanding, so onRequestError knows to roll back the page
     * counter.
     */
    private boolean mLoadingMore;
    private int pageSize = 20;
    private int type = TYPE_NONE;
    private int layoutType = TYPE_LAYOUT_LINEAR;
    private int emptylayoutRes = R.layout.blank;
    private int column = 1;
    /**
     * Holds the same items as the adapter; it is used to drop duplicates from later pages and is
     * what gets saved and restored.
     */
    ArrayList<T> mDataList = new ArrayList<>();

    /**
     * A layoutRes of 999 selects the default fragment_recycler layout; any other value is inflated
     * as given.
     */
    protected RecyclerFragment(int layoutRes) {
        if (layoutRes == 999) {
            this.layoutRes = R.layout.fragment_recycler;
        } else
            this.layoutRes = layoutRes;
    }

    public void setNeedItemDecoration(boolean needItemDecoration) {
        isNeedItemDecoration = needItemDecoration;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Read only in onViewCreated, so this must be called before then, for example from init().
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isEndLess() {
        return isEndLess;
    }

    public void setEndLess(boolean endLess) {
        isEndLess = endLess;
    }

    public abstract BaseAdapter getAdapter();

    /**
     * Called from onCreateView after the views are bound and before onViewCreated configures the
     * list, so setters called here take effect.
     */
    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page, the scroll index, the more-data flag and the list; onViewCreated then
        // reuses the list instead of loading page 1.
        if (savedInstanceState != null) {
            mCurrentListPosition = savedInstanceState.getInt("ARG_CURRENT_LIST_INDEX");
            mCurrentPage = savedInstanceState.getInt("ARG_CURRENT_PAGE", 1);
            Parcelable dataList = savedInstanceState.getParcelable("ARG_DATA_LIST");
            mHasMoreData = savedInstanceState.getBoolean("ARG_HASMORE");
            ArrayList<T> datas = Parcels.unwrap(dataList);
            if (datas != null) {
                mDataList = datas;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView = (EndlessRecyclerView) view.findViewById(R.id.recyclerView);
        mLoading = (SpinKitView) view.findViewById(R.id.spin_kit);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        headerContainer = (FrameLayout) view.findViewById(R.id.header_container);
        headerInsideContainer = (FrameLayout) view.findViewById(R.id.header_inside_container);
        emptyContainer = (FrameLayout) view.findViewById(R.id.emptyContainer);
        bottomContainer = (FrameLayout) view.findViewById(R.id.bottomContainer);
        // Runs only after every view field is assigned, so init() can use them.
        init();
        return view;
    }

    //获取RecyclerView
    public EndlessRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mRecyclerView.setmHasMoreData(mHasMoreData);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        mRefreshLayout.setColorSchemeColors(primaryColor);
        // A pull-to-refresh reloads page 1 and passes isFirst as false.
        mRefreshLayout.setOnRefreshListener(() -> loadFirstPageData(false));
        // The mode overrides any earlier setEndLess value; an unrecognized type leaves isEndLess
        // and the refresh layout as they were.
        switch (type) {
            case TYPE_NONE:
                isEndLess = false;
                mRefreshLayout.setEnabled(false);
                mRefreshLayout.setOnRefreshListener(null);
                break;
            case TYPE_LOADMORE:
                isEndLess = true;
                mRefreshLayout.setEnabled(false);
                break;
            case TYPE_REFRESH:
                isEndLess = false;
                break;
            case TYPE_BOTH:
                isEndLess = true;
                break;
        }
        EndlessRecyclerView recyclerView = getRecyclerView();
        BaseAdapter adapter = getAdapter();
        int column = getColumnCount();
        RecyclerView.LayoutManager layoutManager;
        // Two or more columns use a grid or staggered grid, and one column uses a vertical list.
        // For example, column 3 with TYPE_LAYOUT_GRID gives a 3-span grid with 3dp spacing, and
        // GridSpanSizeLookup decides each item's span.
        if (column >= 2) {
            if (layoutType == TYPE_LAYOUT_GRID) {
                if (isNeedItemDecoration) {
                    recyclerView.addItemDecoration(new GridItemDecoration(CommonUtils.dp2px(3.0f), column));
                }
                GridLayoutManager sglManager = new GridLayoutManager(getActivity(), column, GridLayoutManager.VERTICAL, false);
                sglManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, column));
                layoutManager = sglManager;
            } else {
                StaggeredGridLayoutManager sglManager = new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
                layoutManager = sglManager;
            }
        } else {
            LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
            llManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager = llManager;
        }
        getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadingMoreListener(this);
        // After recreation with saved items, the list is shown and scrolled back without a
        // request; otherwise the first page is fetched.
        if (savedInstanceState != null && !mDataList.isEmpty()) {
            adapter.setData(mDataList);
            layoutManager.scrollToPosition(mCurrentListPosition);
        } else {
            loadFirstPageData(true);
        }
    }

    protected int getColumnCount() {
        return column;
    }

    /**
     * Resets to page 1 and clears the load-more flag before calling loadData(), so the result
     * replaces the list.
     */
    public void loadFirstPageData(boolean isFirst) {
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.setLoading(true, isFirst);
        mCurrentPage = 1;
        mLoadingMore = false;
        loadData();
    }

    public abstract void loadData();

    /**
     * Empty or null data on page 1 shows the empty layout and clears the list. On a later page it
     * only marks the end of the data, and mCurrentPage stays at the requested page.
     */
    public void updateData(List<T> data) {
        mLoadingMore = false;
        if (data == null || data.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            getAdapter().setLoading(false);
            if (mCurrentPage == 1) {
                mDataList.clear();
                emptyContainer.removeAllViews();
                LayoutInflater.from(getContext()).inflate(emptylayoutRes, emptyContainer);
                BaseAdapter mAdapter = getAdapter();
                mAdapter.setData(data);
            } else {
                mHasMoreData = false;
                mRecyclerView.finishLoadingMore(false);
            }
            return;
        }
        emptyContainer.removeAllViews();
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.setLoading(false, mCurrentPage == 1);
        // Counts only the leading run of items already shown. For example, if the list ends with S
        // and T and page 2 returns S, T, U, V, then skip is 2 and only U and V are appended. A
        // repeat after the first new item is kept.
        int skip = 0;
        for (T t : data) {
            if (mDataList.contains(t)) {
                skip++;
            } else {
                break;
            }
        }
        BaseAdapter mAdapter = getAdapter();
        mAdapter.setLoading(false);
        // Uses the untrimmed page size, so a full page still reports more data even when some of
        // its items were skipped.
        mHasMoreData = hasNextPage(data);
        mRecyclerView.finishLoadingMore(mHasMoreData);
        if (mCurrentPage == 1) {
            mDataList.clear();
            mAdapter.setData(data);
            mRecyclerView.scrollToPosition(0);
        } else {
            data = new ArrayList<>(data.subList(skip, data.size()));
            mAdapter.addData(data);
        }
        mDataList.addAll(data);
    }

    public void needLogin() {
        Log.d("RecyclerFragment1", "needLogin");
    }

    /**
     * The page argument shadows the field. Leading items already present are removed from
     * mDataList so they are re-added at its end. Unlike updateData, this leaves mHasMoreData and
     * the load-more flag unchanged.
     */
    public void insertData(List<T> data, int mCurrentPage) {
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.setLoading(false, mCurrentPage == 1);
        for (T t : data) {
            if (mDataList.contains(t)) {
                mDataList.remove(t);
            } else {
                break;
            }
        }
        BaseAdapter mAdapter = getAdapter();
        mAdapter.setLoading(false);
        if (mCurrentPage == 1) {
            mDataList.clear();
            mAdapter.setData(data);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.insertItem(data);
        }
        mDataList.addAll(data);
    }

    /**
     * Reports more data only in an endless mode and when the page is full. With pageSize 20, a
     * page of 20 items gives true and a page of 19 gives false.
     */
    public boolean hasNextPage(List<T> data) {
        Log.d("RecyclerFragment", "isEndLess:" + isEndLess);
        return isEndLess && data.size() >= pageSize;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The first visible position is restored in onCreate and scrolled to in onViewCreated.
        int currentIndex = mRecyclerView.findFirstVisibleItemPosition();
        outState.putInt("ARG_CURRENT_LIST_INDEX", currentIndex);
        outState.putInt("ARG_CURRENT_PAGE", mCurrentPage);
        outState.putParcelable("ARG_DATA_LIST", Parcels.wrap(mDataList));
        outState.putBoolean("ARG_HASMORE", mHasMoreData);
    }

    /**
     * The page is incremented before loadData() so the subclass requests the next page;
     * onRequestError undoes this if the request fails.
     */
    @Override
    public void onLoadingMore() {
        getAdapter().setLoading(true);
        mCurrentPage++;
        mLoadingMore = true;
        loadData();
    }

    @Override
    public void isFirstItemFullVisible(boolean firstVisible) {
        Log.d("RecyclerFragment", "firstVisible:" + firstVisible);
    }

    @Override
    public void onReload() {
        // Skips the reload when the fragment is not attached to an activity.
        if (getActivity() != null) {
            loadFirstPageData(true);
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        mRefreshLayout.setRefreshing(false);
        // Rolls back a failed load-more. For example, if page 3 fails, the counter returns to 2,
        // so the next scroll asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
            getAdapter().setLoading(false);
            mRecyclerView.setLoading(false, false);
        }
        super.onRequestError(throwable);

    }

    /**
     * This layout is inflated into emptyContainer when page 1 comes back empty; it defaults to
     * R.layout.blank.
     */
    public void setEmptylayoutRes(int emptylayoutRes) {
        this.emptylayoutRes = emptylayoutRes;
    }
}
