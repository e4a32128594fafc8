// Stand-in for the Baidu Map SDK: a change of the map's camera, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 21f;
    private final MapStatus change;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus change, LatLngBounds bounds) {
        this.change = change;
        this.bounds = bounds;
    }

    /** The status after this update, for a map of the given size in pixels showing current. */
    MapStatus apply(MapStatus current, int width, int height) {
        LatLng target = current.target;
        float zoom = current.zoom;
        float overlook = current.overlook;
        if (bounds != null && bounds.northeast != null) {
            target = bounds.getCenter();
            // The zoom at which the box fills 80% of the view in both directions.
            double cos = Math.cos(Math.toRadians(target.latitude));
            double zx = MapSurface.log2(360.0 * 0.8 * (width > 0 ? width : 1080) / (256 * (bounds.northeast.longitude - bounds.southwest.longitude)));
            double zy = MapSurface.log2(360.0 * 0.8 * cos * (height > 0 ? height : 1080) / (256 * (bounds.northeast.latitude - bounds.southwest.latitude)));
            zoom = (float) Math.min(zx, zy);
        }
        if (change != null) {
            if (change.target != null) target = change.target;
            if (!Float.isNaN(change.zoom)) zoom = change.zoom;
            if (!Float.isNaN(change.overlook)) overlook = change.overlook;
        }
        return new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), overlook);
    }
}
