/*
 * Shows search results of ViewSpotItem entries in two row kinds. An entry with a null id becomes a
 * label row, and any other entry becomes a tappable result row. getItemViewType picks the kind,
 * onCreateContentViewHolder inflates the matching layout, and onBindContentViewHolder sets the
 * name. Only result rows pass taps to the listener, with the tapped position.
 */
package com.calsatro.ui.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Resource rows (viewspots, hotels, restaurants, products). An entry without an id is a category
 * label ("景点", "酒店", ...) and is shown as a section title that takes no taps.
 */
public class SearchResultAdapter extends BaseAdapter<ViewSpotItem.ListEntity> {

    /**
     * Must not equal any view type the base class returns, or label rows would be confused with
     * the base's rows.
     */
    private static final int TYPE_LABEL = 1;
    private itemClickListener mItemClickListener;

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public SearchResultAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // The base's loading row is passed through untouched; only content rows are checked for a
        // missing id.
        if (viewType != TYPE_LOADING && mDataList.get(position).getId() == null) {
            return TYPE_LABEL;
        }
        return viewType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain tvName, since binding sets it for label and result rows alike.
        int layout = viewType == TYPE_LABEL ? R.layout.item_search_result_label : R.layout.item_search_result;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    protected void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(mDataList.get(position).getName());
        // Label rows return before a listener is set, so they take no taps. A holder keeps its
        // view type, so a label holder never carries a click listener.
        if (holder.getItemViewType() == TYPE_LABEL) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The position is read when the tap happens, so it matches the row even after
                    // earlier items moved; with no listener set, the tap does nothing.
                    mItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }
}
