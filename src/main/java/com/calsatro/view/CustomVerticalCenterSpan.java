package com.calsatro.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Draws its text in another size (sp) and colour, centred vertically on the rest of the line, so
 * a big number lines up with the small label beside it.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {

    private final float textSizeSp;
    private final int color;

    public CustomVerticalCenterSpan(float textSizeSp, int color) {
        this.textSizeSp = textSizeSp;
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) getCustomPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = getCustomPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Baseline that puts the middle of the custom text on the middle of the line.
        float baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, p);
    }

    private Paint getCustomPaint(Paint srcPaint) {
        Paint paint = new Paint(srcPaint);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics()));
        return paint;
    }
}
