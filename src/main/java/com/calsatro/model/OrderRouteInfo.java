/*
 * Holds one travel line order as the server returns it: counts, amounts, insurance details and, in
 * a nested TravelLineBean, the line it belongs to. The class offers only getters, so nothing in it
 * changes an order once it is filled. Numeric fields read 0 and reference fields read null when
 * the answer leaves them out.
 */
package com.calsatro.model;

/**
 * A travel line order: people, cars, amounts, insurance and its status. joinStatus 0 waits for the
 * leader's check, 1 is accepted; orderStatus 1 is paid.
 */
public class OrderRouteInfo {
    private String orderNum;
    private String createTime;
    private String payWay;
    /**
     * A missing joinStatus reads as 0, the same value as waiting for the leader's check, so a
     * reply without the key cannot be told apart from a pending join.
     */
    private int joinStatus;
    /**
     * A missing orderStatus likewise reads as 0, which is not the paid value 1.
     */
    private int orderStatus;
    private int personQty;
    private int adultQty;
    private int childQty;
    private int carQty;
    private double adultAmount;
    private double childAmount;
    private double insuranceFee;
    private double totalAmount;
    private String insuranceName;
    private String insuranceUrl;
    /**
     * This is null when the answer carries no line, so callers need to check it before using any
     * getter on it.
     */
    private TravelLineBean travelLine;

    public String getOrderNum() {
        return orderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPersonQty() {
        return personQty;
    }

    public int getAdultQty() {
        return adultQty;
    }

    public int getChildQty() {
        return childQty;
    }

    public int getCarQty() {
        return carQty;
    }

    public double getAdultAmount() {
        return adultAmount;
    }

    public double getChildAmount() {
        return childAmount;
    }

    public double getInsuranceFee() {
        return insuranceFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public TravelLineBean getTravelLine() {
        return travelLine;
    }

    /**
     * The line the order is for.
     */
    public static class TravelLineBean {
        private String id;
        private String title;
        private String coverImage;
        private String phone;
        private String startTime;
        private String endTime;
        /**
         * Whole days of the line, or 0 when absent.
         */
        private int days;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getPhone() {
            return phone;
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
    }
}
