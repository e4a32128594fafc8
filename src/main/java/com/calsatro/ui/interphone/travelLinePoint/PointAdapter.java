/*
 * Feeds a sticky-header RecyclerView with travel-line points grouped by day. setData turns each
 * TravelLinePoint into one Section that holds its day and a copy of its point list. The section
 * count, item counts and both bind methods then read from that sections list by index. Each
 * section gets one header showing its day and no footer. Taps on an item row are passed on, with
 * their section and item index, to whatever onPointItemClickListener is set at click time.
 */
package com.calsatro.ui.interphone.travelLinePoint;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.TravelLinePoint;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PointAdapter extends SectioningAdapter {
    List<TravelLinePoint> travelLinePoints;
    /**
     * One entry per TravelLinePoint, in input order; every lookup by sectionIndex indexes into
     * this list.
     */
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still gets
     * taps; while it is null, taps are ignored.
     */
    private onPointItemClickListener mItemClickListener;

    public onPointItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(onPointItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns the adapter's own list rather than a copy; callers use it to map a clicked section
     * and item index back to the point.
     */
    public List<Section> getSection(){
        return sections;
    }

    /**
     * Rebuilds sections from scratch. The previous section is appended when the next entry starts,
     * and the last one after the loop, so each input entry yields one section in input order and
     * entries sharing a day are not merged. For input [day 1 with 3 points, day 2 with 2 points]
     * this gives two sections of sizes 3 and 2; an empty list leaves no sections.
     */
    public void setData(List<TravelLinePoint> travelLinePoints){
        this.travelLinePoints = travelLinePoints;
        sections.clear();
        Section currentSection = null;
        for (TravelLinePoint resultEntity : travelLinePoints) {
            if (currentSection != null) {
                sections.add(currentSection);
            }
            currentSection = new Section();
            currentSection.day = resultEntity.getDay();
            // addAll copies the element references into the section's own list, so later
            // structural changes to the entity's list don't alter the adapter's rows.
            currentSection.pointList.addAll(resultEntity.getPointList());
        }
        if (currentSection != null) {
            sections.add(currentSection);
        }
        // Needed after replacing the sections, otherwise the layout manager keeps stale section
        // and item counts.
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).pointList.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section shows its day header and none has a footer, so adapter positions hold only
        // headers and items.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_day, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_day, parent, false);
        return new GhostHeaderViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        // The sectioning adapter passes indices that match the sizes reported above, so these
        // lookups stay in range while sections is unchanged.
        Section s = sections.get(sectionIndex);
        final ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        TravelLinePoint.PointListEntity resultEntity = s.pointList.get(itemIndex);
        ivh.tvName.setText(resultEntity.getName());
        ivh.ivCover.setDraweeViewUrl(resultEntity.getCoverImage(),false,70);
        ivh.tvTime.setText(resultEntity.getStartTime());
        ivh.tvAddress.setText(resultEntity.getAddress());
        // A new listener is set on every bind because holders are recycled; the captured indices
        // belong to the current bind.
        ivh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onPointItemClick(v, sectionIndex,itemIndex);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section s = sections.get(sectionIndex);
        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        // The day number goes through CommonUtils.toChinese and is placed inside the 第…天 pattern,
        // so for day 3 the converted form of "3" sits between the two characters.
        hvh.tvDay.setText("第" + CommonUtils.toChinese(String.valueOf(s.getDay())) + "天");
    }

    /**
     * Plain holder of one day's number and its points; only setData builds these.
     */
    public class Section {
        int day;
        ArrayList<TravelLinePoint.PointListEntity> pointList = new ArrayList<>();

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public ArrayList<TravelLinePoint.PointListEntity> getPointList() {
            return pointList;
        }

        public void setPointList(ArrayList<TravelLinePoint.PointListEntity> pointList) {
            this.pointList = pointList;
        }
    }

    /**
     * Looks up the row's views once per inflation, so binding doesn't repeat findViewById.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView tvName,tvTime,tvAddress;
        MySimpleDraweeView ivCover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            ivCover = (MySimpleDraweeView) itemView.findViewById(R.id.ivCover);
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tvDay;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
        }
    }

    /**
     * Receives the tapped row's view with the section and item index it was bound with.
     */
    public interface onPointItemClickListener{
        void onPointItemClick(View view,int sectionIndex,int itemIndex);
    }
}
