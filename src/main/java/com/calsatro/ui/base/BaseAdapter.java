package com.calsatro.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with a "loading more" row after the last item
 * while setLoading(true). Subclasses make and bind the item rows through the content hooks, whose
 * positions are positions in mDataList.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type of the loading row.
     */
    public static final int TYPE_LOADING = -1000;

    protected List<T> mDataList = new ArrayList<>();
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    private boolean mLoading;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract long getContentItemId(int position);

    @Override
    public int getItemCount() {
        return mDataList.size() + (mLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return mLoading && position == mDataList.size() ? TYPE_LOADING : 0;
    }

    @Override
    public long getItemId(int position) {
        return getItemViewType(position) == TYPE_LOADING ? RecyclerView.NO_ID : getContentItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_more, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LOADING) {
            onBindContentViewHolder(holder, position);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    /**
     * Shows or hides the loading row.
     */
    public void setLoading(boolean loading) {
        if (mLoading == loading) {
            return;
        }
        mLoading = loading;
        if (loading) {
            notifyItemInserted(mDataList.size());
        } else {
            notifyItemRemoved(mDataList.size());
        }
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * The adapter's own list: changes to it show after a notify call.
     */
    public List<T> getAllItems() {
        return mDataList;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setData(List<T> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones.
     */
    public void addData(List<T> data) {
        int start = mDataList.size();
        mDataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Puts the items in front of the current ones.
     */
    public void insertItem(List<T> data) {
        mDataList.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    /**
     * Replaces the item equal to the given one and redraws its row.
     */
    public void updateItem(T item) {
        int position = mDataList.indexOf(item);
        if (position >= 0) {
            mDataList.set(position, item);
            notifyItemChanged(position);
        }
    }
}
