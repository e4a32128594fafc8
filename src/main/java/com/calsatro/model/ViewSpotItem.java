package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of resources of a city (viewspots, hotels, restaurants or products).
 */
public class ViewSpotItem {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One resource; type is its kind. select and startTime are set on the client when the resource
     * is put in a day's plan. Fields are not private: the $$Parcelable classes read and write them
     * directly.
     */
    public static class ListEntity implements Serializable {
        public String id;
        public String name;
        public int type;
        public String startTime;
        public boolean select;
        public List<RoomEntity> room;
        public List<TagEntity> tag;

        public ListEntity() {
        }

        /**
         * A label entry of a flat result list: only its name, the label, is set.
         */
        public ListEntity(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<RoomEntity> getRoom() {
            return room;
        }

        /**
         * A room of a hotel, with its prices and its current offer.
         */
        public static class RoomEntity implements Serializable {
            public String id;
            public String pid;
            public String name;
            public String imageUrl;
            public String roomInformation;
            public String creator;
            public int roomType;
            public int roomArea;
            public int accommodateNum;
            public int stdPrice;
            public int discountPrice;
            public double costPrice;
            public int status;
            public boolean select;
            public ActivityEntity activity;

            public String getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * An offer on a room.
             */
            public static class ActivityEntity implements Serializable {
                public String id;
                public String pid;
                public String title;
                public String content;
                public String remark;
                public String creator;
                public String startTime;
                public String endTime;
                public int activityType;
                public int discount;
                public int childDiscount;
                public int num;
                public int usedNum;
                public int status;
            }
        }

        public static class TagEntity implements Serializable {
            public String tag;
        }
    }
}
