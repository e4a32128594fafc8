/*
 * Shows one travel share as a sticky-header list with one section per day, each item being a
 * description with an image. The constructor keeps the share and its comments. A later setData
 * call groups the share's day entries into sections and refreshes the list. Each section gets a
 * header with its day number. Only the first header shows the route name and the view-route
 * button, which forwards clicks to an optional listener. A comment block is shown as the footer of
 * the last section only, with its own nested comment list.
 */
package com.calsatro.ui.travelShare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.TravelShare;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.common.CommentAdapter;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TravelShareDeailAdapter extends SectioningAdapter {

    /**
     * An Activity is kept, not a plain Context, because the footer uses it to start other screens.
     */
    private Activity context;
    /**
     * Replaced in the constructor by the share's own comments, which may be null; the footer bind
     * checks for null.
     */
    private List<Viewspot.CommentEntity> commentList = new ArrayList<>();

    private onViewLineClickListener mViewLineClickListener;
    private TravelShare travelShare;

    public void setmViewLineClickListener(onViewLineClickListener mItemClickListener) {
        this.mViewLineClickListener = mItemClickListener;
    }

    /**
     * No refresh is requested here, so the new list shows only when the footer is next bound.
     */
    public void setCommentList(List<Viewspot.CommentEntity> commentList) {
        this.commentList = commentList;
    }

    public TravelShareDeailAdapter(Activity context, TravelShare travelShare) {
        this.travelShare = travelShare;
        this.context = context;
        commentList = travelShare.getComment();
    }

    /**
     * Returns the live list, so changes made by a caller change what the adapter shows.
     */
    public List<Section> getSection() {
        return sections;
    }

    /**
     * One day of the trip. The header text is built from the section's position, not from title.
     */
    public class Section {
        String title;
        List<TravelShare.DaysBean.ContextBean> days = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TravelShare.DaysBean.ContextBean> getDays() {
            return days;
        }

        public void setDays(List<TravelShare.DaysBean.ContextBean> days) {
            this.days = days;
        }
    }

    ArrayList<Section> sections = new ArrayList<>();

    /**
     * Builds one section per day, in order, and clears any earlier sections first. A section is
     * added only once the next day starts, and the last one after the loop. For example, days with
     * 2, 0 and 3 entries give three sections of sizes 2, 0 and 3, and an empty day list gives no
     * sections. The header and footer still read the share passed to the constructor, not this
     * one.
     */
    public void setData(TravelShare travelShare) {
        sections.clear();
        Section currentSection = null;
        for (TravelShare.DaysBean daysBean : travelShare.getDays()) {
            if (currentSection != null) {
                sections.add(currentSection);
            }
            currentSection = new Section();
            for (TravelShare.DaysBean.ContextBean contextBean : daysBean.getContext()) {
                currentSection.days.add(contextBean);
            }
        }
        if (currentSection != null) {
            sections.add(currentSection);
        }
        // The whole section layout may have changed, so every section is refreshed rather than
        // single items.
        notifyAllSectionsDataSetChanged();

    }


    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).days.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Only the last day gets the comment footer, so it appears once at the end of the list.
        // With no sections, size minus one is -1 and no index matches.
        if (sectionIndex == sections.size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_travel_share_detail, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_detail_comment, parent, false);
        return new FooterViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_sticky_travel_share_title, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_sticky_title, parent, false);
        return new GhostHeaderViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        Section s = sections.get(sectionIndex);
        ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        TravelShare.DaysBean.ContextBean contextBean = s.days.get(itemIndex);
        ivh.tvContent.setText(contextBean.getDescription());
        // The image URL is handed to the wrapping drawee view together with 300 and true.
        ivh.ivImage.setWrapContentUrl(contextBean.getImageUrl(),300,true);
    }

    @Override
    public void onBindFooterViewHolder(SectioningAdapter.FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
        // Each bind attaches new click handlers and builds a new comment adapter, so nothing
        // carries over from a recycled holder. Both links pass 7 along with the share's id.
        FooterViewHolder fvh = (FooterViewHolder) viewHolder;
        fvh.tvAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 对事件进行处理
                ActivityUtils.gotoAddCommentActivity(context, 7, travelShare.getId());
            }
        });

        fvh.tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 对事件进行处理
                ActivityUtils.gotoCommentMoreActivity(context, 7, travelShare.getId());
            }
        });
        CommentAdapter mAdapter = new CommentAdapter(context);
        mAdapter.setOnItemClickListener(new CommentAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Reads the user from this bind's own comment adapter at the clicked position.
                ActivityUtils.gotoUserActivity(context, mAdapter.getAllItems().get(postion).getUserId());
            }
        });
        // The count shown comes from the share's comment quantity, not from the size of
        // commentList, so the two can differ.
        fvh.tvCommentCount.setText(String.format(context.getString(R.string.comment_count), String.valueOf(travelShare.getCommentQty())));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        fvh.rvComment.setHasFixedSize(true);
        fvh.rvComment.setMotionEventSplittingEnabled(false);
        // Nested scrolling is off, so the outer sticky list handles scrolling while the comment
        // list measures to its full height.
        fvh.rvComment.setNestedScrollingEnabled(false);
        fvh.rvComment.setLayoutManager(linearLayoutManager);
        fvh.rvComment.setAdapter(mAdapter);

        Log.d("TravelShareDeailAdapter", "commentList.size():" + (commentList == null ? 0 : commentList.size()));
        // With a null or empty list the placeholder is shown and the comment adapter gets no data.
        // Both branches set visibility, because the holder may be recycled.
        if (commentList == null || commentList.size() == 0) {
            fvh.linEmptyComment.setVisibility(View.VISIBLE);
        } else {
            fvh.linEmptyComment.setVisibility(View.GONE);
            mAdapter.setData(commentList);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        Section section = sections.get(sectionIndex);
        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        // Shows the day number counting from 1, so section 0 reads as day 1.
        hvh.tvTitle.setText("第" + (sectionIndex + 1) + "天");
        // Visibility is set in both branches, because a recycled holder from the first section
        // would otherwise keep the button visible.
        if (sectionIndex == 0) {
            hvh.btnViewLine.setVisibility(View.VISIBLE);
            hvh.tvLineName.setVisibility(View.VISIBLE);
        } else {
            hvh.btnViewLine.setVisibility(View.GONE);
            hvh.tvLineName.setVisibility(View.GONE);
        }
        hvh.tvLineName.setText(travelShare.getTitle());
        hvh.btnViewLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped while no listener has been set.
                if (mViewLineClickListener != null) {
                    mViewLineClickListener.onViewLineClick(view);
                }
            }
        });
    }

    /**
     * The child views are looked up once, when the holder is created, and reused on every bind.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        TextView tvContent;
        MySimpleDraweeView ivImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            ivImage = (MySimpleDraweeView) itemView.findViewById(R.id.ivImage);
        }
    }

    public class FooterViewHolder extends SectioningAdapter.FooterViewHolder {

        TextView tvAddComment;
        TextView tvCommentMore;
        RecyclerView rvComment;
        LinearLayout linEmptyComment;
        TextView tvCommentCount;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvAddComment = (TextView) itemView.findViewById(R.id.tvAddComment);
            tvCommentMore = (TextView) itemView.findViewById(R.id.tvCommentMore);
            rvComment = (RecyclerView) itemView.findViewById(R.id.rvComment);
            linEmptyComment = (LinearLayout) itemView.findViewById(R.id.linEmptyComment);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tvCommentCount);
        }

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        TextView tvTitle;
        TextView tvLineName;
        SuperButton btnViewLine;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvLineName = (TextView) itemView.findViewById(R.id.tvLineName);
            btnViewLine = (SuperButton) itemView.findViewById(R.id.btnViewLine);
        }

    }

    /**
     * 查看路线按钮点击监听接口
     */
    public interface onViewLineClickListener {
        void onViewLineClick(View view);
    }

}
