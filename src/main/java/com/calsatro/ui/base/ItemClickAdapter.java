/*
 * Base for simple lists whose rows all come from one layout given at construction. The subclass
 * fills each row in bind. A tap on a row reports the row's current layout position to the listener
 * set on the adapter, if there is one.
 */
package com.calsatro.ui.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list of plain rows inflated from one layout, whose tap reports the row's position to the
 * listener the screen sets.
 */
public abstract class ItemClickAdapter<T> extends BaseAdapter<T> {

    private final int layoutRes;
    /**
     * May be null, and taps are then ignored. It is read at tap time, so a listener set after the
     * rows are bound still receives taps.
     */
    private itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    protected ItemClickAdapter(Activity context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Shows the item in the row's views. */
    protected abstract void bind(View row, T item);

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, mDataList.get(position));
        // A new listener is set on every bind, replacing the one left by the item the recycled row
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The position is read when the tap happens, not taken from the bind. After
                    // insertItem adds two items at the front, a row bound at 0 reports 2.
                    mItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        // All rows report id 0.
        return 0;
    }
}
