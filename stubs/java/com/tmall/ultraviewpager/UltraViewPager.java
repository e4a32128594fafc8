// Stand-in for ultraviewpager 1.0 (com.tmall.ultraviewpager): a horizontal ViewPager whose page takes a share of
// the width (neighbours peek in at the sides), with a height from the item/view aspect ratio capped by a maximum,
// and timed auto scroll that wraps to the first page when the infinite loop is on.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class UltraViewPager extends ViewPager {
    private float multiScreen = 1f;
    private double itemRatio;
    private float ratio;
    private int maxHeight;
    private boolean autoMeasureHeight;
    private int autoScrollInterval;
    private boolean infiniteLoop;

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            int next = getCurrentItem() + 1;
            if (next < count) {
                setCurrentItem(next, true);
            } else if (infiniteLoop && count > 1) {
                setCurrentItem(0, false);
            }
            postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    /**
     * Pages always scroll horizontally here.
     */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    /**
     * Share of the width one page takes, e.g. 0.6; the page is centred.
     */
    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        requestLayout();
    }

    /**
     * Width / height of one page, used for the height when auto measure is on.
     */
    public void setItemRatio(double ratio) {
        itemRatio = ratio;
        requestLayout();
    }

    /**
     * Width / height of the whole pager.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        restartAutoScroll();
    }

    public void setInfiniteLoop(boolean enable) {
        infiniteLoop = enable;
    }

    /**
     * Re-reads the adapter after its data changed.
     */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Positions are given to the transformer relative to the centred page (0 = centre, ±1 = one page away).
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer == null ? null : new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                transformer.transformPage(page, clientWidth == 0 ? position : position - (float) getPaddingLeft() / clientWidth);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int side = (int) (width * (1 - multiScreen) / 2);
        if (side != getPaddingLeft() || side != getPaddingRight()) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        int height = -1;
        if (autoMeasureHeight && itemRatio > 0) {
            height = (int) ((width - 2 * side) / itemRatio);
        } else if (ratio > 0) {
            height = (int) (width / ratio);
        }
        if (height >= 0) {
            if (maxHeight > 0) {
                height = Math.min(height, maxHeight);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void restartAutoScroll() {
        removeCallbacks(autoScroll);
        if (autoScrollInterval > 0 && isAttachedToWindow()) {
            postDelayed(autoScroll, autoScrollInterval);
        }
    }

    /**
     * Auto scroll pauses while the pager is touched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
