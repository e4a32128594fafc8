/*
 * Wraps one page of housekeeper requests as a list of ListEntity. That item type is Serializable,
 * is also the body of a new request, and has its own Parcelable wrapper for saved lists.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's DIY (housekeeper) requests.
 */
public class HouseKeeper {
    /**
     * getList returns this list itself, so a caller that changes it changes the page.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One request, also the body sent to submit a new one. averageFee is per person per day and
     * null until set. Fields are package-private for HouseKeeper$ListEntity$$Parcelable.
     */
    public static class ListEntity implements Serializable {
        /**
         * id and status have getters but no setters, so they are only read back and never set
         * through this class's methods.
         */
        String id;
        String userName;
        String phone;
        String city;
        String startTime;
        String endTime;
        /**
         * An int, so an unset count reads as 0 and cannot be told apart from a count of zero.
         */
        int personNum;
        /**
         * A boxed Double, so no fee (null) is distinct from a fee of 0.0. The Parcelable wrapper
         * writes a flag for that case, and code that unboxes getAverageFee must check for null
         * first or it throws NullPointerException.
         */
        Double averageFee;
        int status;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public Double getAverageFee() {
            return averageFee;
        }

        public void setAverageFee(Double averageFee) {
            this.averageFee = averageFee;
        }

        public int getStatus() {
            return status;
        }
    }
}
