/*
 * Draws a horizontally centered small title above a larger content value, plus a rounded underline
 * at the bottom while selected. The two-argument constructor reads colors, texts, underline size
 * and selection state from XML attributes and creates the paints and bound rectangles. setSelect
 * and setContentText change state and request a redraw. onMeasure and onDraw both measure the text
 * bounds, one to size the view when not given an exact size, the other to center and stack the
 * lines.
 */
package com.calsatro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;

public class WalletTextView extends View {

    private String mTitleText;
    private String mContentText = "0";

    private int mTitleTextColor;
    private int selectColor;
    private int unSelectColor;
    private int underLineColor;
    private boolean isSelect;

    private int mTextColor;
    private int underlineHeight = 0;
    private int underlineWidth = 0;

    private int mTitleTextSize = 36;
    private int mContentTextSize = 90;


    private Paint mPaint,mContentPaint;
    private Rect mBound,mContentBound;
    /**
     * Separate paint used only for the underline, so its color never mixes with the text color.
     */
    private final Paint paint = new Paint();

    /*此TextView的构造函数*/
    public WalletTextView(Context context) {
        this(context, null);
    }

    /**
     * Runs the three-argument constructor first, then does all attribute reading and paint setup.
     * Layout inflation calls this constructor.
     */
    public WalletTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.WalletTextView);

        /*获得所有自定义的参数的值*/
        underLineColor = a.getColor(R.styleable.WalletTextView_underline_color, ContextCompat.getColor(context,R.color.white));
        selectColor = a.getColor(R.styleable.WalletTextView_select_color, ContextCompat.getColor(context,R.color.white));
        unSelectColor = a.getColor(R.styleable.WalletTextView_unselect_color,ContextCompat.getColor(context,R.color.white));
        isSelect = a.getBoolean(R.styleable.WalletTextView_select,true);
        mTitleText = a.getString(R.styleable.WalletTextView_title_text);
        // Null attributes fall back to an empty title and "0" content so onDraw and onMeasure can
        // call length() without checks.
        if (mTitleText == null) mTitleText = "";
        mContentText = a.getString(R.styleable.WalletTextView_content_text);
        if (mContentText == null) mContentText = "0";
        // Defaults are 2dp high and 20dp wide, converted with the display density, e.g. 2dp
        // becomes 6 px at density 3.
        underlineHeight = (int) a.getDimension(R.styleable.WalletTextView_underline_height,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2, getResources().getDisplayMetrics()));
        underlineWidth = (int) a.getDimension(R.styleable.WalletTextView_underline_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20, getResources().getDisplayMetrics()));
        a.recycle();

        // Replaces the field defaults of 36 and 90 with density-based pixel sizes.
        mTitleTextSize = CommonUtils.dp2px(16);
        mContentTextSize = CommonUtils.dp2px(28);
        // Text color is derived from selection here and recomputed the same way in setSelect.
        mTextColor = isSelect? selectColor : unSelectColor;
        mPaint = new Paint();
        mContentPaint = new Paint();
        mContentBound = new Rect();
        mBound = new Rect();
    }

    public WalletTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Only triggers a redraw, and the view keeps the size from its last measure.
     */
    public void setContentText(String contentText) {
        mContentText = contentText;
        invalidate();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        mTextColor = isSelect? selectColor : unSelectColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setColor(mTextColor);
        // Bounds are recomputed each draw because text and size may have changed since the last
        // measure.
        mPaint.getTextBounds(mTitleText,0,mTitleText.length(),mBound);

        mContentPaint.setTextSize(mContentTextSize);
        mContentPaint.setColor(mTextColor);
        mContentPaint.getTextBounds(mContentText,0,mContentText.length(),mContentBound);

        paint.setColor(underLineColor);
        if (isSelect) {
            // The underline is centered and extends 5dp past underlineWidth on each side. E.g.
            // width 300, underlineWidth 60, 5dp = 15 px gives left 105 and right 195. A corner
            // radius of half the height rounds the ends fully.
            canvas.drawRoundRect(
                    new RectF((getWidth() - underlineWidth) / 2 - CommonUtils.dp2px(5), getHeight() - underlineHeight,
                            (getWidth() - underlineWidth) / 2 + underlineWidth + CommonUtils.dp2px(5), getHeight()),
                    underlineHeight / 2, underlineHeight / 2, paint);
        }

        // The y argument is the baseline, so using the title bound height puts the title near the
        // top edge. The content baseline sits below it by the content height plus 15dp.
        canvas.drawText(mTitleText,getWidth() / 2 - mBound.width() / 2, mBound.height(), mPaint);
        canvas.drawText(mContentText,getWidth()/2 - mContentBound.width() / 2, mBound.height() + mContentBound.height() + CommonUtils.dp2px(15)
                , mContentPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent result is immediately replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        /*获得绘制文本的宽高*/
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact width, the view is as wide as the wider of the two texts plus
            // padding, e.g. title 100 px and content 150 px give 150 plus padding.
            mPaint.setTextSize(mTitleTextSize);
            mPaint.getTextBounds(mTitleText,0,mTitleText.length(),mBound);

            mPaint.setTextSize(mContentTextSize);
            mPaint.getTextBounds(mContentText,0,mContentText.length(),mContentBound);

            float textWidth = 0f;
            float textWidth1 = mBound.width();
            float textWidth2 = mContentBound.width();
            if(textWidth1 > textWidth2){
                textWidth = textWidth1;
            } else  {
                textWidth = textWidth2;
            }
            /*获得控件所需宽度*/
            width = (int) (getPaddingLeft() + textWidth + getPaddingRight());
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Height stacks both text heights plus 20dp and padding, e.g. 40 + 70 + 60 px at
            // density 3 gives 170 plus padding.
            mPaint.setTextSize(mTitleTextSize);
            mPaint.getTextBounds(mTitleText, 0,mTitleText.length(),mBound);

            mContentPaint.setTextSize(mContentTextSize);
            mContentPaint.getTextBounds(mContentText,0,mContentText.length(),mContentBound);

           float TextHeight = mBound.height() + mContentBound.height();
            /*获得控件所需高度*/
            height = (int) (getPaddingTop() + TextHeight + CommonUtils.dp2px(20) + getPaddingBottom());

        }
        setMeasuredDimension(width,height);
    }
}
