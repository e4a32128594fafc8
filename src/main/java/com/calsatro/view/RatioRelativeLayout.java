package com.calsatro.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsatro.R;

/**
 * Custom {@link RelativeLayout} that keeps the ratio for any time. The ratio is represented
 * by one attribute fixed_ratio which is set as a float representing the relative height
 * i.e. a fixed_ratio of 3/4 will return a height of 3/4 of the width.
 * <p>
 * For the same ratio calculated but with an offset to the width (i.e. 3/4 of the width - X)
 * the widthOffset attribute has to be set.
 * <p>
 * Clients should use only one attribute fixed_ratio OR fixed_ratio + widthOffset.
 */
public class RatioRelativeLayout extends RelativeLayout {

    /**
     * Any value of 0 or below, including the default -1, turns the ratio off so onMeasure keeps
     * the normal result.
     */
    float fixedRatio = -1f;
    float widthOffset = 0;

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setViewAttributes(context, attrs, defStyleAttr);
    }

    private void setViewAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, defStyleAttr, 0);
        fixedRatio = ta.getFloat(R.styleable.RatioRelativeLayout_fixed_ratio, -1f);
        // getDimension returns pixels, so the offset is subtracted directly from the measured
        // width.
        widthOffset = ta.getDimension(R.styleable.RatioRelativeLayout_width_offset_dimension, 0);
        ta.recycle();
    }

    /**
     * Applies from the next measure pass; this method does not request one.
     */
    public void setFixedRatio(float fixedRatio) {
        this.fixedRatio = fixedRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass runs to obtain the measured width that the ratio is based on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightType = getLayoutParams().height;
        // The ratio only applies when the layout height is a fixed size; MATCH_PARENT and
        // WRAP_CONTENT heights keep the normal measurement.
        if(fixedRatio > 0 && heightType != LayoutParams.MATCH_PARENT && heightType != LayoutParams.WRAP_CONTENT){
            int measuredWidth = getMeasuredWidth();
            // For example, width 400 px, offset 40 px and ratio 0.75 give (400 - 40) * 0.75 = 270
            // px; the cast truncates any fraction.
            int measuredHeight = (int) (fixedRatio * (getMeasuredWidth() - widthOffset));
            // Measuring again with EXACTLY specs makes the children lay out for the forced size.
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        }
    }
}
