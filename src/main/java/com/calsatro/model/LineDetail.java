/*
 * Holds one travel line as its detail page reads it, and is Serializable so it can be passed as a
 * whole. It carries the owner fields for the club case and the person case, leader and guid,
 * schedule and meeting point with coordinates, fees by kind with a total, distance, counters, tags
 * and images. isStar is the only field with a setter, so it alone can change after loading.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a travel line as the line page shows it. type 0 is a club's line (club name and
 * avatar), 1 a person's (nick name and avatar). isHtml 1 means introduce is the whole page.
 */
public class LineDetail implements Serializable {
    private String id;
    private String title;
    private String coverImage;
    /**
     * This class does not clear the owner pair that type does not pick, so readers must choose the
     * pair by type and not by which fields happen to be set.
     */
    private int type;
    private String clubId;
    private String clubName;
    private String clubAvatar;
    private String nickName;
    private String avatarImage;
    private String leader;
    private String guid;
    private int days;
    private String dayDuration;
    private String startTime;
    private String endTime;
    private String meetingTime;
    private String meetingAddress;
    /**
     * The meeting point's coordinates are doubles, so a missing pair cannot be told apart from
     * 0.0, 0.0.
     */
    private double meetingAddressLat;
    private double meetingAddressLon;
    private String dissolutionAddress;
    /**
     * Each fee kind and totalFee are stored as received; this class does not add the kinds up into
     * totalFee.
     */
    private double viewspotFee;
    private double hotelFee;
    private double restaurantFee;
    private double itemFee;
    private double housekeeperFee;
    private double totalFee;
    private double totalDistence;
    /**
     * The counters are plain ints, and no link between them is kept here.
     */
    private int viewQty;
    private int starQty;
    private int acceptQty;
    private int joinQty;
    /**
     * An int flag rather than a boolean; setIsStar is the only setter in the class.
     */
    private int isStar;
    /**
     * Stored as an int; nothing here limits it to 0 or 1.
     */
    private int isHtml;
    private String introduce;
    /**
     * Java serialization of this object also writes these lists, so every element, including each
     * LinePublish.ImageEntity, must itself be Serializable or writing throws
     * NotSerializableException.
     */
    private List<String> tag;
    private List<LinePublish.ImageEntity> imageList;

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

    public String getClubId() {
        return clubId;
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

    public String getLeader() {
        return leader;
    }

    public String getGuid() {
        return guid;
    }

    public int getDays() {
        return days;
    }

    public String getDayDuration() {
        return dayDuration;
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

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public double getMeetingAddressLat() {
        return meetingAddressLat;
    }

    public double getMeetingAddressLon() {
        return meetingAddressLon;
    }

    public String getDissolutionAddress() {
        return dissolutionAddress;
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

    public double getHousekeeperFee() {
        return housekeeperFee;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getTotalDistence() {
        return totalDistence;
    }

    public int getViewQty() {
        return viewQty;
    }

    public int getStarQty() {
        return starQty;
    }

    public int getAcceptQty() {
        return acceptQty;
    }

    public int getJoinQty() {
        return joinQty;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIsHtml() {
        return isHtml;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<String> getTag() {
        return tag;
    }

    public List<LinePublish.ImageEntity> getImageList() {
        return imageList;
    }
}
