/*
 * Collects a travel line while it is being designed. The outer object keeps the line's title,
 * dates, day count and cities, plus a list of days. Each day keeps its own cities and an ordered
 * list of stops, and each stop is a point id and type with an optional hotel room. The getters
 * return the stored lists, so a caller's edits land in this object directly.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A travel line being designed: its cities and its days, each day with its own cities and stops.
 * Passed between the design screens as a Serializable extra.
 */
public class LineDesignInfo implements Serializable {
    /**
     * id and days have setters but no getters in this class.
     */
    private String id;
    private String title;
    private int days;
    /**
     * Times are plain strings; this class checks neither their format nor the order of startTime
     * and endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * The city and day fields are typed as ArrayList, a concrete type that is itself Serializable.
     */
    private ArrayList<Province.CityEntity> cityList;
    /**
     * Starts empty, so getTravelLineDay does not return null before a setter runs.
     * setTravelLineDay with null throws NullPointerException from the ArrayList copy, so this
     * class's code never leaves this field null.
     */
    private ArrayList<TravelLineDayListEntity> travelLineDay = new ArrayList<>();
    // The days again, under the key the save request sends them with.
    private List<TravelLineDayListEntity> travelLineDayList;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayList<Province.CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<Province.CityEntity> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<TravelLineDayListEntity> getTravelLineDay() {
        return travelLineDay;
    }

    /**
     * Stores the given list itself, not a copy, and no getter here reads it back. It is separate
     * from travelLineDay, so setting one does not change the other.
     */
    public void setTravelLineDayList(List<TravelLineDayListEntity> travelLineDayList) {
        this.travelLineDayList = travelLineDayList;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not show here, but the
     * day objects are shared. Example: a list of 3 days gives a new list holding the same 3
     * objects, so editing day 1's title through either list shows in both.
     */
    public void setTravelLineDay(List<TravelLineDayListEntity> travelLineDay) {
        this.travelLineDay = new ArrayList<>(travelLineDay);
    }

    /**
     * One day of the design: its number, date text, title, introduction, cities and stops.
     */
    public static class TravelLineDayListEntity implements Serializable {
        private int day;
        private String dayTime;
        private String title;
        private String introduce;
        private ArrayList<Province.CityEntity> cityList;
        /**
         * Starts empty, like the outer day list, so a new day can take stops right away.
         */
        private ArrayList<TravelLineDayItemEntity> travelLineDayItem = new ArrayList<>();

        public void setDay(int day) {
            this.day = day;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public ArrayList<Province.CityEntity> getCityList() {
            return cityList;
        }

        public void setCityList(ArrayList<Province.CityEntity> cityList) {
            this.cityList = cityList;
        }

        public ArrayList<TravelLineDayItemEntity> getTravelLineDayItem() {
            return travelLineDayItem;
        }

        /**
         * Unlike the outer setTravelLineDay, this keeps the caller's list itself, so later edits
         * to that list change this day. Passing null is accepted and makes getTravelLineDayItem
         * return null.
         */
        public void setTravelLineDayItem(ArrayList<TravelLineDayItemEntity> travelLineDayItem) {
            this.travelLineDayItem = travelLineDayItem;
        }

        /**
         * A stop of the day. type: 2 hotel, 3 viewspot, 4 product, 5 restaurant; hotelRoomId is the
         * room chosen at a hotel.
         */
        public static class TravelLineDayItemEntity implements Serializable {
            private String pointId;
            private int type;
            private String name;
            private String startTime;
            /**
             * Nothing in this class ties hotelRoomId to a hotel stop; any stop type can hold one.
             */
            private String hotelRoomId;

            public String getPointId() {
                return pointId;
            }

            public void setPointId(String pointId) {
                this.pointId = pointId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getHotelRoomId() {
                return hotelRoomId;
            }

            public void setHotelRoomId(String hotelRoomId) {
                this.hotelRoomId = hotelRoomId;
            }
        }
    }
}
