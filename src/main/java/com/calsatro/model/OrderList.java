package com.calsatro.model;

import java.util.List;

/**
 * A page of the user's orders, with the order counts of the three order tabs.
 */
public class OrderList {
    private int joinQty;
    private int tripQty;
    private int equipQty;
    private List<ListEntity> list;

    public int getJoinQty() {
        return joinQty;
    }

    public int getTripQty() {
        return tripQty;
    }

    public int getEquipQty() {
        return equipQty;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One order; pid is the thing ordered. orderStatus 3 is done (and can be commented on once,
     * isComment 1). Fields are not private: ListEntity$$Parcelable reads and writes them directly.
     */
    public static class ListEntity {
        public String id;
        public String pid;
        public String title;
        public String coverImage;
        public String createTime;
        public double totalAmount;
        public int orderStatus;
        public int isComment;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }
    }
}
