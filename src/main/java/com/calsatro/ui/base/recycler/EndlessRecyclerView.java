/*
 * Adds paging to a RecyclerView. On each downward scroll it checks whether the last adapter row is
 * visible; if more data is expected and no page is in flight, it sets the loading flag and calls
 * the listener once. The caller must then clear that flag through finishLoadingMore or setLoading,
 * or no further page is ever requested. With a linear layout manager, each scroll also reports
 * whether row 0 is fully visible.
 */
package com.calsatro.ui.base.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks for the next page when the user scrolls to its last row, as long as
 * more data is expected and no page is loading.
 */
public class EndlessRecyclerView extends RecyclerView {

    private OnLoadingMoreListener mOnLoadingMoreListener;
    /**
     * Starts false, so nothing is requested until the caller says more data exists.
     */
    private boolean mHasMoreData;
    private boolean mLoading;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadingMoreListener(OnLoadingMoreListener listener) {
        this.mOnLoadingMoreListener = listener;
    }

    public void setmHasMoreData(boolean hasMoreData) {
        this.mHasMoreData = hasMoreData;
    }

    /**
     * Marks a page as loading (or done); isFirst tells whether it is the first page.
     */
    public void setLoading(boolean loading, boolean isFirst) {
        this.mLoading = loading;
    }

    /**
     * A page has arrived; hasMore tells whether another one may follow.
     */
    public void finishLoadingMore(boolean hasMore) {
        this.mLoading = false;
        this.mHasMoreData = hasMore;
    }

    public int findFirstVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
        }
        return NO_POSITION;
    }

    /**
     * In a staggered grid each span reports its own last row, so the largest one wins: spans at 17
     * and 19 give 19. Any other layout manager gives NO_POSITION.
     */
    private int findLastVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mOnLoadingMoreListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            mOnLoadingMoreListener.isFirstItemFullVisible(
                    ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0);
        }
        // The check dy > 0 limits this to scrolling toward the end. With 20 items, a last visible
        // position of 19 meets 19 >= 20 - 1 and triggers a load; 18 does not.
        if (dy > 0 && mHasMoreData && !mLoading && getAdapter() != null
                && findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            // The flag is set before the callback so that the scroll events that follow do not ask
            // for the same page again.
            mLoading = true;
            mOnLoadingMoreListener.onLoadingMore();
        }
    }

    public interface OnLoadingMoreListener {
        void onLoadingMore();

        void isFirstItemFullVisible(boolean firstVisible);
    }
}
