/*
 * Nine-patch drawable that also paints an optional text string in white, at the default text size
 * dimension, over the stretched image. With null or empty text it draws just the patch.
 */
package com.calsatro.cloud.mvpkit.frescoKit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.calsatro.cloud.mvpkit.R;

public class MyNinePatchDrawable extends NinePatchDrawable {

    private Paint mPaint;

    private String mStr;

    public MyNinePatchDrawable(Resources res, Bitmap bitmap, byte[] chunk, Rect padding, String srcName, String text) {
        super(res, bitmap, chunk, padding, srcName);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_default));
        this.mStr = text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!TextUtils.isEmpty(mStr)) {
            float fontHeight = mPaint.descent() - mPaint.ascent();
            float fontWidth = mPaint.measureText(mStr);
            float xD = fontWidth / 2;
            float yD = fontHeight / 2;
            float middleY = this.getIntrinsicHeight() / 2 - yD;
            float middleX = this.getIntrinsicWidth() / 2 - xD;
            // The text sits in a box of the drawable's intrinsic size, anchored at the
            // bottom-right of the bounds. It is centred horizontally, with its baseline one font
            // height below the box top. For an intrinsic width of 100 and a text width of 40, x is
            // right minus 70.
            canvas.drawText(mStr, getBounds().right - this.getIntrinsicWidth() + middleX, getBounds().bottom - this.getIntrinsicHeight() + fontHeight, mPaint);
        }
    }
}
