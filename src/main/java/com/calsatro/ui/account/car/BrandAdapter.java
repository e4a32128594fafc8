/*
 * Groups car brands into alphabetical sections for a sticky-header list built on the stickyheaders
 * SectioningAdapter. setData sorts the brands by their initial, walks them once, opens a new
 * Section each time the initial changes, and then refreshes the whole list. The library then asks
 * for section and item counts and binds each header to its section's letter and each row to a
 * brand's name and logo. Row taps go to the registered listener as a section index and an item
 * index, which a caller turns back into a brand through getSection.
 */
package com.calsatro.ui.account.car;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.CarBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class BrandAdapter extends SectioningAdapter {

    /**
     * Receives the section index and the item index within that section, not a flat adapter
     * position.
     */
    public interface onBrandItemClickListener {
        void onBrandItemClick(View view, int sectionIndex, int itemIndex);
    }

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private onBrandItemClickListener mItemClickListener;


    public onBrandItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(onBrandItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns the live section list, so a listener can resolve its indexes with
     * get(sectionIndex).getBrandList().get(itemIndex).
     */
    public List<Section> getSection() {
        return sections;
    }

    /**
     * One sticky group: alpha is the shared initial shown in the header, and brandList holds the
     * brands under it in sorted order.
     */
    public class Section {
        String alpha;
        ArrayList<CarBrand.ResultEntity> brandList = new ArrayList<>();

        public String getAlpha() {
            return alpha;
        }

        public void setAlpha(final String alpha) {
            this.alpha = alpha;
        }

        public ArrayList<CarBrand.ResultEntity> getBrandList() {
            return brandList;
        }

        public void setBrandList(final ArrayList<CarBrand.ResultEntity> brandList) {
            this.brandList = brandList;
        }
    }

    /**
     * Rebuilt by setData; its order defines every section index that the library and the listener
     * use.
     */
    ArrayList<Section> sections = new ArrayList<>();

    /**
     * Keeps the last sorted list passed to setData.
     */
    List<CarBrand.ResultEntity> brandList;

    /**
     * Expects a non-null list whose entries all have a non-null initial; the list passed in is
     * sorted in place, so the caller sees the new order.
     */
    public void setData(List<CarBrand.ResultEntity> brandList) {
        // Sorting first puts brands with the same initial next to each other, which the single
        // pass below relies on; unsorted input would split one letter into several sections.
        Collections.sort(brandList, new SortByInitial());
        this.brandList = brandList;
        sections.clear();

        Section currentSection = null;
        // Holds the initial of the group being filled. For initials A, A, B, the first A differs
        // and opens section A, the second A joins it, and B closes A and opens B, giving two
        // sections.
        String alpha = "0";
        for (CarBrand.ResultEntity resultEntity : brandList) {
            if (!resultEntity.initial.equals(alpha)) {
                // A finished section is added only when the next one starts, so the last one needs
                // the add after the loop.
                if (currentSection != null) sections.add(currentSection);
                currentSection = new Section(); // Start a new section
                alpha = resultEntity.initial;
                currentSection.alpha = String.valueOf(alpha);
            }

            if (currentSection != null) {
                currentSection.brandList.add(resultEntity);

            }
        }

        // Adds the final open section; for an empty list nothing was opened and sections stays
        // empty.
        if (currentSection != null) sections.add(currentSection);
        Logger.t("setData").e(sections.size() + "");

        // All indexes may have shifted, so every section is refreshed rather than single items.
        notifyAllSectionsDataSetChanged();
    }


    /**
     * Orders brands with String.compareTo on initial, which compares char values, so it is
     * case-sensitive and uppercase letters sort before lowercase.
     */
    class SortByInitial implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            CarBrand.ResultEntity s1 = (CarBrand.ResultEntity) o1;
            CarBrand.ResultEntity s2 = (CarBrand.ResultEntity) o2;
            return s1.getInitial().compareTo(s2.getInitial());
        }
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).brandList.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section shows a sticky header with its letter, and none has a footer.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_title, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header uses the same layout as the real header, so it takes the same space as
        // the header it stands in for.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_title, parent, false);
        return new GhostHeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        Section s = sections.get(sectionIndex);
        final ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        CarBrand.ResultEntity resultEntity = s.brandList.get(itemIndex);
        ivh.tvName.setText(resultEntity.name);
        ivh.ivBrand.setDraweeViewUrl(resultEntity.logo);
        // The listener captures the indexes current at bind time; the full refresh in setData
        // rebinds rows, so the indexes follow the new sections.
        ivh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBrandItemClick(v, sectionIndex, itemIndex);
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section s = sections.get(sectionIndex);
        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        hvh.tvTitle.setText(s.alpha);
    }

    /**
     * Holds the name text and logo image views, found once for each inflated row.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView tvName;
        MySimpleDraweeView ivBrand;


        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ivBrand = (MySimpleDraweeView) itemView.findViewById(R.id.ivBrand);

        }

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tvTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
