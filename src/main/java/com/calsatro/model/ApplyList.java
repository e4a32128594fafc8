/*
 * Holds one page of sign-up rows. Each ListEntity is a flat row of the fields a list shows,
 * parcelled through ApplyList$ListEntity$$Parcelable when a RecyclerFragment saves its list.
 */
package com.calsatro.model;

import java.util.List;

/**
 * One page of sign-ups for a line.
 */
public class ApplyList {
    /**
     * getList returns this field itself, not a copy.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One sign-up row; the status codes are those of ApplyInfo. Fields are package-private for
     * ApplyList$ListEntity$$Parcelable.
     */
    public static class ListEntity {
        /**
         * Unlike ApplyInfo, a row carries orderId but no traveller list. ListEntity is not
         * Serializable, so between screens it moves through its Parcelable wrapper.
         */
        String orderId;
        String nickName;
        String avatarImage;
        String phone;
        /**
         * Kept as a long and parcelled with writeLong and readLong; the two must change together.
         */
        long joinTime;
        int adultNum;
        int childNum;
        int joinStatus;
        int orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public String getPhone() {
            return phone;
        }

        public long getJoinTime() {
            return joinTime;
        }

        public int getAdultNum() {
            return adultNum;
        }

        public int getChildNum() {
            return childNum;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
