/*
 * One day of a travel line: the day number and its list of points. Each point has a name, address,
 * cover image, start time and a latitude and longitude. Both classes have only getters, so their
 * values are set from outside.
 */
package com.calsatro.model;

import java.util.List;

/**
 * The points of one day of a travel line, for the interphone's point list.
 */
public class TravelLinePoint {
    private int day;
    private List<PointListEntity> pointList;

    public int getDay() {
        return day;
    }

    public List<PointListEntity> getPointList() {
        return pointList;
    }

    public static class PointListEntity {
        private String name;
        private String address;
        private String coverImage;
        private String startTime;
        /**
         * Read together with longitude as the point's position.
         */
        private double latitude;
        private double longitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getStartTime() {
            return startTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
