/*
 * Applies its own Matrix to the drawee's drawing. Every touch goes to two gesture detectors in
 * onTouchEvent. They change the matrix and the scale field through zoomTo and onScroll. keepInside
 * then moves the matrix back so the photo still fills the view, and onDraw concatenates it onto
 * the canvas. zoomTo sets scale and the matrix's scale factor together, clamped from 1 to
 * MAX_SCALE. setPhotoUri resets both before loading, so each new photo opens unzoomed.
 */
package com.calsatro.cloud.mvpkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.GenericDraweeView;

import me.relex.photodraweeview.OnViewTapListener;

/**
 * A photo that can be zoomed (pinch, or double tap for 2x and back) and moved while zoomed; a
 * single tap is reported to the OnViewTapListener. While zoomed, the parent (a ViewPager) does
 * not take the swipes. Without Fresco's pipeline (see MySimpleDraweeView) the placeholder shows.
 */
public class PhotoDraweeView extends GenericDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Current zoom factor, where 1 means unzoomed; the gesture branches check it to decide whether
     * panning and blocking the parent apply.
     */
    private float scale = 1f;
    private OnViewTapListener onViewTapListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the last scale event, so it multiplies the running
                // scale; e.g. at 2.5 a factor of 1.4 asks for 3.5, which zoomTo clamps to 3.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 goes back to 1, otherwise it zooms to 2x around the
                // tapped point.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // The distances are the previous point minus the current one, so negating them
                    // moves the photo with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    keepInside();
                }
                return true;
            }
        });
    }

    public void setPhotoUri(Uri uri) {
        matrix.reset();
        scale = 1f;
        invalidate();
        // Without an initialised Fresco pipeline no controller can be built; clearing the
        // controller and resetting the hierarchy leaves only the placeholder.
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            setController(null);
            getHierarchy().reset();
            return;
        }
        // Passing the old controller lets Fresco reuse it rather than build one from scratch.
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(getController()).build());
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event: the scale detector tracks pinches, the gesture detector
        // taps, double taps and drags.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Stops the parent pager from taking the gesture while zoomed, so a drag pans, or
            // while two fingers are down, so a pinch is not read as a swipe.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair confines the matrix to the drawee's own drawing.
        int count = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // Scaling by the ratio of new to old factor makes the matrix's total scale equal newScale;
        // e.g. going from 2 to 3 scales by 1.5 around the focus point.
        matrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        if (scale == 1f) {
            // Back at 1 the matrix is cleared, so no leftover pan offset remains.
            matrix.reset();
        }
        keepInside();
    }

    /**
     * Moves the zoomed photo back so that it always covers the whole view.
     */
    private void keepInside() {
        // Maps the view bounds through the matrix to find where the scaled photo now lies.
        rect.set(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        // A gap at the left is closed first, otherwise one at the right; e.g. width 1000 at 2x
        // with the photo at left 50, right 2050 gives dx -50.
        float dx = rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        invalidate();
    }
}
