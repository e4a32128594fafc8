/*
 * Holds what the sign-up page reads for one travel line: title, cover, dates and day count,
 * remainQty, adult and child total fees, the cities the line passes and its insurance options.
 */
package com.calsatro.model;

import java.util.List;

/**
 * The sign-up page of a travel line: the line's fees, dates and cities, and the insurances offered
 * with it (the page uses the first one).
 */
public class JoinTravelLineInfo {
    private String title;
    private String coverImage;
    private String startTime;
    private String endTime;
    private int days;
    private int remainQty;
    /**
     * Fees are doubles, so sums built from them can carry binary rounding; format them before
     * showing them.
     */
    private double totalFee;
    private double childTotalFee;
    private List<Province.CityEntity> citys;
    /**
     * Nothing here guarantees the list is non-null or non-empty, so reading its first entry needs
     * a check first.
     */
    private List<InsureListBean> insureList;

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDays() {
        return days;
    }

    public int getRemainQty() {
        return remainQty;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getChildTotalFee() {
        return childTotalFee;
    }

    public List<Province.CityEntity> getCitys() {
        return citys;
    }

    public List<InsureListBean> getInsureList() {
        return insureList;
    }

    public static class InsureListBean {
        private String id;
        private String name;
        /**
         * The unit price as sent; this class does no multiplication by people or days.
         */
        private double unitPrice;
        private String insuranceUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getInsuranceUrl() {
            return insuranceUrl;
        }
    }
}
