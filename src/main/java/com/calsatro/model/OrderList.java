package com.calsatro.model;

import java.util.List;

/**
 * A page of the user's orders, with the order counts of the three order tabs.
 */
public class OrderList {
    private int joinQty;
    private int tripQty;
    private int equipQty;
    private List<ListEntity> list;

    public int getJoinQty() {
        return joinQty;
    }

    public int getTripQty() {
        return tripQty;
    }

    public int getEquipQty() {
        return equipQty;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One order; pid is the thing ordered. Fields are not private: ListEntity$$Parcelable reads and
     * writes them directly.
     */
    public static class ListEntity {
        public String id;
        public String pid;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }
    }
}
