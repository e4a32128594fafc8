/*
 * Turns the places of a POI search result into map marker options for OverlayManager, and sends a
 * tap on one of those markers back to onPoiClick. setData stores the result, and getOverlayOptions
 * then builds the markers. Each marker's extras hold the position of its POI in getAllPoi().
 * onMarkerClick reads that position back, so a subclass overriding onPoiClick receives an index
 * into the same list.
 */
package com.calsatro.utils.overLay;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiResult;
import com.calsatro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places of a POI search as markers (the first 10 of the page). A tapped marker is
 * reported to onPoiClick with its index in getPoiResult().getAllPoi().
 */
public class PoiOverlay extends OverlayManager {
    /**
     * Counts markers added, not POIs scanned, so POIs skipped for lacking a location do not use up
     * the limit.
     */
    private static final int MAX_POI_SIZE = 10;

    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<>();
        for (int i = 0; i < mPoiResult.getAllPoi().size() && markerList.size() < MAX_POI_SIZE; i++) {
            // A POI without a location is skipped, but i still advances, so the stored index stays
            // the list position: if POI 0 has no location, the first marker carries index 1.
            if (mPoiResult.getAllPoi().get(i).location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            markerList.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location))
                    .extraInfo(bundle)
                    .position(mPoiResult.getAllPoi().get(i).location));
        }
        return markerList;
    }

    /**
     * i indexes getPoiResult().getAllPoi(); true consumes the click.
     */
    public boolean onPoiClick(int i) {
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers not held in mOverlayList, or without the extras bundle set in getOverlayOptions,
        // are not consumed here and the click passes on.
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
