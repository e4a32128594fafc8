// Stand-in for the Baidu Map SDK search: the details of one place, found by its uid.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    PoiInfo poi;

    public String getName() { return poi == null ? null : poi.name; }
    public String getAddress() { return poi == null ? null : poi.address; }
}
