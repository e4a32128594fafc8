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
     * One record.
     */
    public static class ListEntity {
    }
}
