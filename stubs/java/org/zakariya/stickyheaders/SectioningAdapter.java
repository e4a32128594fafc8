// Stand-in for org.zakariya stickyheaders 0.7: a RecyclerView adapter made of sections, each an optional
// header, its item rows and an optional footer. Subclasses describe the sections and create/bind each kind of row.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * One row of the flattened list: its kind, section and (for items) index in the section.
     */
    private static class Row {
        final int type;
        final int section;
        final int index;

        Row(int type, int section, int index) {
            this.type = type;
            this.section = section;
            this.index = index;
        }
    }

    private List<Row> rows;
    private int[] headerPositions;
    private int[] footerPositions;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The placeholder the sticky layout keeps under a header; this stand-in lays headers out in line and never asks for one.
     */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    /**
     * Re-reads every section from the subclass and redraws the list.
     */
    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    public void notifySectionFooterChanged(int sectionIndex) {
        rows = null;
        buildRows();
        notifyItemChanged(footerPositions[sectionIndex]);
    }

    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        buildRows();
        return headerPositions[sectionIndex];
    }

    /**
     * No ghost header row is added after a header, unlike the library, which gives each header a
     * ghost row of its own, so an adapter position here is one lower for each header above it than
     * the library would give.
     */
    private void buildRows() {
        if (rows != null) {
            return;
        }
        int sections = getNumberOfSections();
        rows = new ArrayList<>();
        headerPositions = new int[sections];
        footerPositions = new int[sections];
        for (int s = 0; s < sections; s++) {
            headerPositions[s] = rows.size();
            if (doesSectionHaveHeader(s)) {
                rows.add(new Row(TYPE_HEADER, s, 0));
            }
            int items = getNumberOfItemsInSection(s);
            for (int i = 0; i < items; i++) {
                rows.add(new Row(TYPE_ITEM, s, i));
            }
            footerPositions[s] = rows.size();
            if (doesSectionHaveFooter(s)) {
                rows.add(new Row(TYPE_FOOTER, s, 0));
            }
        }
    }

    @Override
    public int getItemCount() {
        buildRows();
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        buildRows();
        return rows.get(position).type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every user type passed on to the subclass is 0 in this stub; the library passes the
        // value from getSectionHeaderUserType, getSectionItemUserType or getSectionFooterUserType.
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        buildRows();
        Row row = rows.get(position);
        switch (row.type) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, row.section, 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, row.section, 0);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, row.section, row.index, 0);
                break;
        }
    }
}
