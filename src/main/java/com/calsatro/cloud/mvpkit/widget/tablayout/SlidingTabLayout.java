/*
 * Builds one FrameLayout per adapter page inside a LinearLayout held by the scroll view. Each tab
 * has its title TextView at child 0 and its badge TextView at child 1, and getMsgView,
 * updateTabSelection and onDraw rely on that order. As the pager reports scrolling, currentTab and
 * currentPositionOffset are updated and the row scrolls to keep the tab centred. onDraw then draws
 * the underline between the current and next titles. Title colours change only when a page is
 * selected. notifyDataSetChanged and setCurrentTab use the pager, so setViewPager must be called
 * first.
 */
package com.calsatro.cloud.mvpkit.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsatro.cloud.mvpkit.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tabs over a ViewPager, one per page, titled with the adapter's page titles. The
 * current tab is coloured and underlined; the underline follows the page while it is dragged.
 * Tabs share the width when they fit and scroll sideways when they do not. Each tab can show an
 * unread count badge (showMsg / hideMsg).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Default badge offsets in dp, applied to each new tab through setMsgMargin.
     */
    private static final int DEFAULT_MSG_LEFT_DP = 30;
    private static final int DEFAULT_MSG_BOTTOM_DP = 5;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectColor;
    private final int unselectColor;
    /**
     * Title size of 15sp in pixels; setMsgMargin also adds it to lift the badge above the title.
     */
    private final float textSizePx;
    private ViewPager viewPager;
    private int currentTab;
    private float currentPositionOffset;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the row to the view's width so the tab weights can share the
        // spare space.
        setFillViewport(true);
        // Scroll views skip onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectColor = ContextCompat.getColor(context, R.color.colorPrimary);
        unselectColor = ContextCompat.getColor(context, R.color.grey_66);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        indicatorPaint.setColor(selectColor);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a repeated call from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's page as the selection before the tabs are built and coloured.
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs after the pager's adapter changed its pages.
     */
    public void notifyDataSetChanged() {
        // Tabs and their badges are discarded and rebuilt, so any badge shown earlier is hidden
        // again.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives an empty row; a null title becomes an empty label.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // If the page actually changes, the pager also calls onPageSelected, which sets the same
        // values again.
        viewPager.setCurrentItem(currentTab);
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows num on the tab's badge (99+ above 99); 0 or less shows a plain red dot.
     */
    public void showMsg(int position, int num) {
        TextView msg = getMsgView(position);
        // E.g. num 5 shows "5" in a 16dp-high pill, 150 shows "99+", and 0 or -1 shows an empty
        // 8x8dp dot.
        boolean dot = num <= 0;
        msg.setText(dot ? "" : num > 99 ? "99+" : String.valueOf(num));
        msg.getLayoutParams().width = dot ? CommonUtils.dp2px(8) : LayoutParams.WRAP_CONTENT;
        msg.getLayoutParams().height = CommonUtils.dp2px(dot ? 8 : 16);
        msg.setVisibility(VISIBLE);
        msg.requestLayout();
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /**
     * Places the badge: its centre leftPadding dp right of the tab's centre and bottomPadding dp
     * plus one text height above it, which puts it at the top right corner of the title.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView msg = getMsgView(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = CommonUtils.dp2px(leftPadding);
        lp.bottomMargin = CommonUtils.dp2px(bottomPadding) + (int) textSizePx;
        msg.setLayoutParams(lp);
    }

    private void addTab(final int position, CharSequence title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        // Pixel units here because textSizePx is already converted from sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tvTitle.setSingleLine();
        tvTitle.setGravity(Gravity.CENTER);
        int padding = CommonUtils.dp2px(15);
        tvTitle.setPadding(padding, 0, padding, 0);
        tab.addView(tvTitle, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView msg = new TextView(context);
        msg.setTextColor(ContextCompat.getColor(context, R.color.white));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setMinWidth(CommonUtils.dp2px(8));
        msg.setPadding(CommonUtils.dp2px(4), 0, CommonUtils.dp2px(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(ContextCompat.getColor(context, R.color.red_ff));
        badge.setCornerRadius(CommonUtils.dp2px(8));
        msg.setBackground(badge);
        // Badges stay hidden until showMsg is called for the tab.
        msg.setVisibility(GONE);
        // Starts centred in the tab; setMsgMargin below then offsets it toward the title's corner.
        tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(16), Gravity.CENTER));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping another tab moves the pager, whose onPageSelected then recolours the
                // titles, and the listener hears onTabSelect; tapping the current tab only reports
                // onTabReselect.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        // Weight 1 with wrap-content width: each tab keeps at least its title's width and spare
        // row width is split between tabs; when the titles are wider than the view, the row
        // scrolls instead.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        // The tab must already be in the container here, since setMsgMargin finds the badge by
        // position.
        setMsgMargin(position, DEFAULT_MSG_LEFT_DP, DEFAULT_MSG_BOTTOM_DP);
    }

    private TextView getMsgView(int position) {
        // Child 0 of a tab is its title and child 1 its badge, in the order addTab adds them;
        // position must name an existing tab.
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            // Only the title colour marks the selected tab; invalidate then redraws the underline
            // under it.
            title.setTextColor(i == currentTab ? selectColor : unselectColor);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While dragging, position is the page at the left edge and positionOffset the fraction
        // toward the next one, so the underline and scroll track the drag.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Clearing the offset puts the underline fully under the new tab.
        currentPositionOffset = 0;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the current tab in the middle of the row when the row is wider than the view.
     */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Adds the dragged fraction of the tab width, then subtracts half the spare width to
        // centre the tab; e.g. a view 1000 wide, a tab at left 800 and 200 wide, no drag, gives
        // scrollTo(400), putting the tab's centre at 500. HorizontalScrollView clamps the value to
        // its scroll range, so tabs near either end stay at the edge.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        View title = ((FrameLayout) tab).getChildAt(0);
        // The underline spans the title text's bounds, not the whole tab, in row coordinates.
        float left = tab.getLeft() + title.getLeft();
        float right = tab.getLeft() + title.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (currentPositionOffset > 0 && next != null) {
            View nextTitle = ((FrameLayout) next).getChildAt(0);
            // Each edge moves the offset's fraction of the way to the next title's edge; e.g. left
            // 100, next left 300 and offset 0.5 give 200.
            left += currentPositionOffset * (next.getLeft() + nextTitle.getLeft() - left);
            right += currentPositionOffset * (next.getLeft() + nextTitle.getRight() - right);
        }
        float height = CommonUtils.dp2px(2);
        // The canvas here is already shifted by the scroll position, so row coordinates put the
        // 2dp bar under the right tab at the bottom edge.
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
