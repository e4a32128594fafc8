// Stand-in for the Baidu Map SDK place search: searches the place list in Places and posts the
// result to the listener on the main thread. A keyword matches a place whose name or address holds
// it; a city matches the places whose city starts with it ("杭州" and "杭州市" both find 杭州市).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places in the city come a page at a time. With none there but some in other cities, the
     * result is AMBIGUOUS_KEYWORD with those cities; with none at all, RESULT_NOT_FOUND.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> inCity = new ArrayList<>();
        Map<String, Integer> otherCities = new LinkedHashMap<>();
        for (PoiInfo poi : Places.ALL) {
            if (poi.name.contains(option.keyword) || poi.address.contains(option.keyword)) {
                if (poi.city.startsWith(option.city)) {
                    inCity.add(poi);
                } else {
                    Integer count = otherCities.get(poi.city);
                    otherCities.put(poi.city, count == null ? 1 : count + 1);
                }
            }
        }
        int from = option.pageNum * PAGE_CAPACITY;
        if (from < inCity.size()) {
            result.allPoi = new ArrayList<>(inCity.subList(from, Math.min(inCity.size(), from + PAGE_CAPACITY)));
        } else if (inCity.isEmpty() && !otherCities.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCityList = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : otherCities.entrySet()) {
                CityInfo city = new CityInfo();
                city.city = entry.getKey();
                city.num = entry.getValue();
                result.suggestCityList.add(city);
            }
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        for (PoiInfo poi : Places.ALL) {
            if (poi.uid.equals(option.poiUid)) {
                result.poi = poi;
            }
        }
        if (result.poi == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(result);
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
