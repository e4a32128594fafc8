/*
 * Turns a list of Car groups into sticky-header sections, one per Car, for the stickyheaders
 * SectioningAdapter. setData rebuilds the sections from each Car's name and list of models and
 * then refreshes everything. The library then asks for counts and binds each header to its section
 * title and each row to a model's full name and logo. Row taps go to the registered listener as a
 * section index and an item index, which getSection turns back into a model.
 */
package com.calsatro.ui.account.car;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.Car;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class CarAdapter extends SectioningAdapter {

    public interface onCarItemClickListener {
        void onCarItemClick(View view, int sectionIndex, int itemIndex);
    }

    /**
     * May be null, in which case taps are ignored.
     */
    private onCarItemClickListener mItemClickListener;


    public onCarItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(onCarItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns the live section list that the listener's indexes refer to.
     */
    public List<Section> getSection() {
        return sections;
    }

    /**
     * title is shown in the sticky header, and carList holds the rows under it.
     */
    public class Section {
        String title;
        ArrayList<Car.ListEntity> carList = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public ArrayList<Car.ListEntity> getCarList() {
            return carList;
        }

        public void setCarList(final ArrayList<Car.ListEntity> carList) {
            this.carList = carList;
        }
    }

    ArrayList<Section> sections = new ArrayList<>();


    /**
     * Does no sorting or merging: each Car becomes one section in input order, even if two Cars
     * share a name. For three Cars, the loop adds the first two as it reaches the next one and
     * adds the third after the loop, giving three sections.
     */
    public void setData(ArrayList<Car> cars) {
        sections.clear();
        Section currentSection = null;
        for (Car entity : cars) {
            if (currentSection != null) sections.add(currentSection);
            currentSection = new Section();
            currentSection.setTitle(entity.getName());
            // Stores what getList returns as the section's rows; getNumberOfItemsInSection reads
            // its size, so it must not be null.
            currentSection.setCarList(entity.getList());

        }
        // Adds the last section; empty input leaves no sections.
        if (currentSection != null) sections.add(currentSection);
        // Refreshes all sections, since every index may have changed.
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).getCarList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header, and none has a footer.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Rows reuse the brand row layout, so tvName and ivBrand show the model's full name and
        // logo.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_title, parent, false);
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        Section s = sections.get(sectionIndex);
        final ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        Car.ListEntity listEntity = s.getCarList().get(itemIndex);
        ivh.tvName.setText(listEntity.getFullName());
        ivh.ivBrand.setDraweeViewUrl(listEntity.getLogo());
        // Indexes are captured when the row is bound; the full refresh in setData rebinds rows so
        // they match the new sections.
        ivh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onCarItemClick(v, sectionIndex, itemIndex);
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section s = sections.get(sectionIndex);
        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        hvh.tvTitle.setText(s.getTitle());
    }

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
