/*
 * Stacks its children as pages of its own full height and moves between them by scrolling this
 * group itself, one page height per page index. Touches go to the current page until checkDragging
 * finds that the page cannot scroll any further toward the other page. From then on the group
 * intercepts, follows the finger and, on release, animates scrollY to the page chosen from the
 * pull distance. The first child's scroll offset is also passed to a TopScrollViewListener, with
 * repeats dropped through lastTopScrollY.
 */
package com.calsatro.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Two full-height pages on top of each other, as on a product page: pulling up at the end of the
 * first page (usually a ScrollView) slides the second page in, pulling down at the start of the
 * second page slides back. A pull shorter than a threshold springs back.
 */
public class PullUpToLoadMore extends ViewGroup {

    public interface TopScrollViewListener {
        /**
         * y is the scroll position of the first page.
         */
        void onScrollChanged(int y);
    }

    /**
     * Converted to pixels once in the constructor; 80 dp at density 2 gives 160 px.
     */
    private static final int SWITCH_DISTANCE_DP = 80;
    private static final int DURATION = 400;

    private ObjectAnimator settleAnimator;
    private final int touchSlop;
    private final int switchDistance;
    /**
     * Either 0 or 1; it sets the resting scroll offset and decides which page is checked for
     * further scrolling.
     */
    private int currentPage;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int lastTopScrollY;
    private TopScrollViewListener topScrollViewListener;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (getChildCount() > 0) {
                // Fires on any scroll in the window, so the first page's offset is read each time
                // and reportTopScroll drops unchanged values.
                reportTopScroll(getChildAt(0).getScrollY());
            }
        }
    };

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        switchDistance = (int) (SWITCH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setTopScrollViewListener(TopScrollViewListener topScrollViewListener) {
        this.topScrollViewListener = topScrollViewListener;
    }

    /**
     * The first page's scroll is watched directly where the platform allows it (API 23), else
     * through the window's scroll notifications.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no child yet, the else branch runs even on API 23 and above, and the window
        // listener is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getChildCount() > 0) {
            getChildAt(0).setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    reportTopScroll(scrollY);
                }
            });
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    private void reportTopScroll(int y) {
        // lastTopScrollY changes only while a listener is set, and it starts at 0, so an offset of
        // 0 is not reported until another value has been.
        if (y != lastTopScrollY && topScrollViewListener != null) {
            lastTopScrollY = y;
            topScrollViewListener.onScrollChanged(y);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets exactly this group's size, whatever its own layout params say.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i*height to (i+1)*height; with a height of 1000 the second page lies
            // at 1000 to 2000.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Skipped during a drag or the settle animation, so a relayout then does not make the
        // offset jump.
        if ((settleAnimator == null || !settleAnimator.isRunning()) && !dragging) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragging(ev);
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragging(ev);
                if (dragging) {
                    // The finger maps one to one onto the scroll: moving up 30 px raises scrollY
                    // by 30. The clamp keeps it between the first page's top and the last page's
                    // top.
                    int target = getScrollY() + (int) (lastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(target, getHeight() * (getChildCount() - 1))));
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Signed pull from the current page's rest offset. With a height of 1000 and
                // switchDistance 160, releasing page 0 at scrollY 200 switches to page 1, while
                // releasing at 100 springs back to 0.
                int offset = getScrollY() - currentPage * getHeight();
                if (currentPage == 0 && offset > switchDistance) {
                    currentPage = 1;
                } else if (currentPage == 1 && offset < -switchDistance) {
                    currentPage = 0;
                }
                dragging = false;
                // Runs on every release, including one without a drag, and always ends on the rest
                // offset of currentPage.
                settleAnimator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), currentPage * getHeight());
                settleAnimator.setDuration(DURATION).start();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A drag starts when the finger moved past the touch slop towards the other page while the
     * current page cannot scroll any further that way.
     */
    private void checkDragging(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && getChildCount() > 1 && Math.abs(dy) > touchSlop) {
            View page = getChildAt(currentPage);
            dragging = currentPage == 0 ? dy < 0 && !page.canScrollVertically(1)
                    : dy > 0 && !page.canScrollVertically(-1);
        }
    }
}
