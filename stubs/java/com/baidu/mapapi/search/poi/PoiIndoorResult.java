// Stand-in for the Baidu Map SDK search: an indoor search result. The stand-in runs no indoor searches.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
