/*
 * Holds one page of travel lines as a list of ListEntity, each carrying the display text, times,
 * money and counts for one line; getList returns the stored list itself, or null if none was set.
 * ListEntity is Serializable and is also parceled field by field by
 * LineEntity$ListEntity$$Parcelable. A field added here must therefore also be added to that
 * wrapper's write and read in the same position.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of travel lines.
 */
public class LineEntity {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One travel line in a list. type 0 is a club's line, 1 a person's; leaderId is the user who
     * leads it. travelShareId is the travel note written about the line, if any. Fields are not private: ListEntity$$Parcelable reads and
     * writes them directly.
     */
    public static class ListEntity implements Serializable {
        public String id;
        public String title;
        public String coverImage;
        public int type;
        public String clubName;
        public String clubAvatar;
        public String nickName;
        public String avatarImage;
        public String cityName;
        public String startTime;
        public String endTime;
        public String meetingTime;
        /**
         * Double rather than double, so a missing fee or commission stays null instead of becoming
         * 0; the wrapper keeps that null by writing a marker int.
         */
        public Double totalFee;
        public Double commission;
        /**
         * Primitive, so an unset scale reads as 0.0.
         */
        public double scale;
        public int joinQty;
        public int viewQty;
        public int starQty;
        public String leaderId;
        public String tagName;
        /**
         * The line's tags; may be null, and the wrapper keeps null apart from an empty list.
         */
        public List<Tags.TagBean> tag;
        public String travelShareId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getType() {
            return type;
        }

        public String getClubName() {
            return clubName;
        }

        public String getClubAvatar() {
            return clubAvatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public Double getTotalFee() {
            return totalFee;
        }

        public Double getCommission() {
            return commission;
        }

        public double getScale() {
            return scale;
        }

        public int getJoinQty() {
            return joinQty;
        }

        public int getViewQty() {
            return viewQty;
        }

        public int getStarQty() {
            return starQty;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public String getTagName() {
            return tagName;
        }

        public List<Tags.TagBean> getTag() {
            return tag;
        }

        public String getTravelShareId() {
            return travelShareId;
        }

        /**
         * The only setter in ListEntity, so travelShareId can be attached to a line after it is
         * loaded; all other fields change only by direct assignment.
         */
        public void setTravelShareId(String travelShareId) {
            this.travelShareId = travelShareId;
        }
    }
}
