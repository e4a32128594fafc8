package com.calsatro.model;

import java.util.List;

/**
 * The travel shares of one city.
 */
public class CityShareLine {
    private List<ShareList.TravelShareBean> list;

    public List<ShareList.TravelShareBean> getList() {
        return list;
    }
}
