// Stand-in for the Baidu Map SDK search: a city where a keyword has results, with how many.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
