// Stand-in for the Baidu Map SDK geocoder: reverse-geocodes from the place list in Places and posts
// the result to the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double NEARBY_METRES = 5000;
    private static final int MAX_POIS = 10;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The places within 5 km, nearest first (at most 10); the address is the nearest one's. With
     * no place that near, the result is RESULT_NOT_FOUND.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo poi : Places.ALL) {
            if (Places.distance(point, poi.location) <= NEARBY_METRES) {
                near.add(poi);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(Places.distance(point, a.location), Places.distance(point, b.location));
            }
        });
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.poiList = new ArrayList<>(near.subList(0, Math.min(MAX_POIS, near.size())));
            result.address = near.get(0).address;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * After destroy no result reaches the listener.
     */
    public void destroy() {
        listener = null;
    }
}
