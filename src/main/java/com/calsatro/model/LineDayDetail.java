/*
 * Holds one day of a line as the day view reads it: title and introduction, four fees by kind plus
 * an average, the day's total distance, and its ordered stops with coordinates. The class has
 * getters only.
 */
package com.calsatro.model;

import java.util.List;

/**
 * One day of a travel line: the day's cost per head by kind, its distance, and its stops in order.
 */
public class LineDayDetail {
    private String title;
    private String introduce;
    /**
     * The four kind fees and averageFee are all stored as received; this class does not compute
     * averageFee from the kinds.
     */
    private double viewspotFee;
    private double hotelFee;
    private double restaurantFee;
    private double itemFee;
    private double averageFee;
    private double totalDistance;
    /**
     * The list order is the order of the stops in the day; getTravelLineDayItem returns the stored
     * list itself.
     */
    private List<TravelLineDayItemEntity> travelLineDayItem;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public double getViewspotFee() {
        return viewspotFee;
    }

    public double getHotelFee() {
        return hotelFee;
    }

    public double getRestaurantFee() {
        return restaurantFee;
    }

    public double getItemFee() {
        return itemFee;
    }

    public double getAverageFee() {
        return averageFee;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public List<TravelLineDayItemEntity> getTravelLineDayItem() {
        return travelLineDayItem;
    }

    /**
     * A stop of the day; type is the kind of point (see LineDesignInfo's day items).
     */
    public static class TravelLineDayItemEntity {
        private String pointId;
        private int type;
        private String name;
        private String coverImage;
        private int starLevel;
        /**
         * Plain doubles, so a stop without a position reads as 0.0, 0.0.
         */
        private double latitude;
        private double longitude;

        public String getPointId() {
            return pointId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
