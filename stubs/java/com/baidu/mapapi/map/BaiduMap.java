// Stand-in for the Baidu Map SDK: the map of a MapView. It keeps the overlays, camera (map status) and
// location data it is given, and calls back the listeners the app sets: status changes on every camera
// change (at once: there is no animation), marker clicks and double clicks from MapSurface's gestures.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * The stub has no setter for this listener and never calls it, while the SDK's BaiduMap takes
     * one through setOnPolylineClickListener and reports polyline taps to it.
     */
    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng latLng);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    // The reasons given to onMapStatusChangeStart.
    static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapSurface surface;
    final List<Overlay> overlays = new ArrayList<>();
    // A new map shows Beijing, as the real one does.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f);
    boolean myLocationEnabled;
    MyLocationConfiguration locationConfiguration;
    MyLocationData locationData;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapDoubleClickListener doubleClickListener;

    BaiduMap(MapSurface surface) {
        this.surface = surface;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        surface.invalidate();
        return overlay;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        surface.invalidate();
    }

    public void clear() {
        overlays.clear();
        surface.invalidate();
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update.apply(status, surface.getWidth(), surface.getHeight()), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Unlike the SDK, which moves the camera over an animation and reports several status changes,
     * this stub jumps straight to the new status, the same as setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        surface.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        surface.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        surface.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    /** Moves the camera; a status equal to the current one changes nothing and calls no listener. */
    private void change(MapStatus next, int reason) {
        if (next.target.latitude == status.target.latitude && next.target.longitude == status.target.longitude
                && next.zoom == status.zoom && next.overlook == status.overlook) {
            return;
        }
        dragStarted(reason);
        dragTo(next);
        dragFinished();
    }

    void dragStarted(int reason) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, reason);
        }
    }

    void dragTo(MapStatus next) {
        status = next;
        surface.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void dragFinished() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Reports the point, then zooms in one level. */
    void doubleClick(LatLng point) {
        if (doubleClickListener != null) {
            doubleClickListener.onMapDoubleClick(point);
        }
        change(new MapStatus(status.target, Math.min(MapStatusUpdate.MAX_ZOOM, status.zoom + 1), status.overlook), REASON_GESTURE);
    }
}
