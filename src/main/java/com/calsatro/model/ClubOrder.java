/*
 * Gathers the fields of a club group-buy order request through setters. There are no getters, so
 * nothing in this class reads the values back.
 */
package com.calsatro.model;

/**
 * Request body for opening a club group-buy order of one equipment item.
 */
public class ClubOrder {
    private String pid;
    /**
     * number and orderType are stored as given, with no range check.
     */
    private int number;
    private int orderType;
    /**
     * endTime is a String; no date format is checked here.
     */
    private String endTime;
    private String selectColor;
    private String customizedDemand;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setCustomizedDemand(String customizedDemand) {
        this.customizedDemand = customizedDemand;
    }
}
