package com.calsatro.model;

import java.util.List;

/**
 * One page of group-buy or time-limited equipment; page is the page number the list belongs to.
 */
public class EquipGroupBuyList {
    private int page;
    private List<EquipDetail> list;

    public int getPage() {
        return page;
    }

    public List<EquipDetail> getList() {
        return list;
    }
}
