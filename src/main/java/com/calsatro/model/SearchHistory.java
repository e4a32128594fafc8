/*
 * Keeps a search term and its time for the datastorage library.
 */
package com.calsatro.model;

import xiaofei.library.comparatorgenerator.Criterion;
import xiaofei.library.comparatorgenerator.Order;
import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

@ClassId("searchhistory")//指定类ID
public class SearchHistory {

    /**
     * The term itself is the object id that identifies the stored entry.
     */
    @ObjectId
    private String item;
    /**
     * Descending, first-priority sort key for generated comparators. It stays 0 until
     * setSearchTime runs, because the constructor sets only item.
     */
    @Criterion(order = Order.DESCENDING, priority = 1)
    private long searchTime;

    public SearchHistory(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
