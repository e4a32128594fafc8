package com.calsatro.model;

import java.util.List;

/**
 * A page of the wallet's records (points, balance).
 */
public class Point {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One record: what it was for, when, and the amount. Fields are not private:
     * ListEntity$$Parcelable reads and writes them directly.
     */
    public static class ListEntity {
        public String title;
        public String createTime;
        public double amount;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
