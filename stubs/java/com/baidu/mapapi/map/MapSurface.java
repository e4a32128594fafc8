// Stand-in for the Baidu Map SDK: the surface inside MapView and TextureMapView (their first child).
// It draws the BaiduMap's circles, markers and location on a plain background, and turns touches into
// map gestures: a drag moves the centre, a tap on a marker clicks it, a double tap zooms in.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

class MapSurface extends View {
    private static final float DOT_RADIUS = 12f;
    final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean dragging;

    MapSurface(Context context) {
        super(context);
        // The only gestures are drag, single tap and double tap; unlike the SDK's map, there is no
        // pinch zoom, rotation or tilt gesture.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragging) {
                    dragging = true;
                    map.dragStarted(BaiduMap.REASON_GESTURE);
                }
                MapStatus status = map.getMapStatus();
                map.dragTo(new MapStatus(fromScreen(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY),
                        status.zoom, status.overlook));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                return marker != null && map.clickMarker(marker);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                map.doubleClick(fromScreen(e.getX(), e.getY()));
                return true;
            }
        });
    }

    static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    /** Degrees of longitude per pixel; a pixel spans cos(latitude) times as many degrees of latitude. */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, map.getMapStatus().zoom));
    }

    private double cos() {
        return Math.cos(Math.toRadians(map.getMapStatus().target.latitude));
    }

    /**
     * The projection is linear around the current centre, so it is not the SDK's real map
     * projection and drifts from it for points far from the centre.
     */
    PointF toScreen(LatLng point) {
        LatLng centre = map.getMapStatus().target;
        double d = degreesPerPixel();
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - centre.longitude) / d),
                (float) (getHeight() / 2.0 - (point.latitude - centre.latitude) / (d * cos())));
    }

    LatLng fromScreen(float x, float y) {
        LatLng centre = map.getMapStatus().target;
        double d = degreesPerPixel();
        return new LatLng(centre.latitude - (y - getHeight() / 2.0) * d * cos(),
                centre.longitude + (x - getWidth() / 2.0) * d);
    }

    /** The topmost marker whose icon (anchored at its bottom centre) covers the point. */
    private Marker markerAt(float x, float y) {
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            if (map.overlays.get(i) instanceof Marker) {
                Marker marker = (Marker) map.overlays.get(i);
                PointF p = toScreen(marker.getPosition());
                Bitmap icon = icon(marker.getIcon());
                float w = icon != null ? icon.getWidth() : 2 * DOT_RADIUS;
                float h = icon != null ? icon.getHeight() : 2 * DOT_RADIUS;
                if (x >= p.x - w / 2 && x <= p.x + w / 2 && y >= p.y - h && y <= p.y) {
                    return marker;
                }
            }
        }
        return null;
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        return descriptor == null ? null : descriptor.load(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            map.dragFinished();
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stub draws a flat background with no map tiles, labels or roads, unlike the SDK,
        // which renders the base map under the overlays.
        canvas.drawColor(0xFFF2EFE9);
        double metresPerPixel = degreesPerPixel() * 111320 * cos();
        for (Overlay overlay : map.overlays) {
            if (overlay.options instanceof CircleOptions) {
                CircleOptions circle = (CircleOptions) overlay.options;
                PointF p = toScreen(circle.center);
                float radius = (float) (circle.radius / metresPerPixel);
                paint.setColor(circle.fillColor);
                canvas.drawCircle(p.x, p.y, radius, paint);
                if (circle.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.stroke.strokeWidth);
                    paint.setColor(circle.stroke.color);
                    canvas.drawCircle(p.x, p.y, radius, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                drawIcon(canvas, toScreen(marker.getPosition()), icon(marker.getIcon()), 0xFFE53935, 1f);
            }
        }
        if (map.myLocationEnabled && map.locationData != null) {
            MyLocationConfiguration configuration = map.locationConfiguration;
            drawIcon(canvas, toScreen(new LatLng(map.locationData.latitude, map.locationData.longitude)),
                    configuration == null ? null : icon(configuration.customMarker), 0xFF2F80ED, 0.5f);
        }
    }

    /** Draws the icon, or a dot of the colour, with its point at the given fraction of its height. */
    private void drawIcon(Canvas canvas, PointF p, Bitmap icon, int dotColor, float anchorY) {
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() * anchorY, null);
        } else {
            paint.setColor(dotColor);
            canvas.drawCircle(p.x, p.y - DOT_RADIUS * 2 * (anchorY - 0.5f), DOT_RADIUS, paint);
        }
    }
}
