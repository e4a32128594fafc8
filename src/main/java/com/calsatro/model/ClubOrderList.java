package com.calsatro.model;

import java.util.List;

/**
 * One page of club orders.
 */
public class ClubOrderList {
    private List<EquipDetail> list;

    public List<EquipDetail> getList() {
        return list;
    }
}
