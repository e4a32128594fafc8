/*
 * Holds the detail of one place for its detail page, with getters only, so the page reads these
 * values but cannot change them. Adult and child prices are each split into standard, discount and
 * activity doubles, while price and averageFee serve the other kinds. CommentEntity is nested here
 * but also used in TravelShare's comment list. It implements Serializable so that TravelShare,
 * which is Serializable, can carry it.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a viewspot, hotel, restaurant or product. Prices are per person; level is a
 * viewspot's grade or a hotel's stars; facility is a hotel's, price a hotel's or a product's,
 * averageFee a restaurant's.
 */
public class Viewspot {
    private String name;
    private String coverImage;
    private List<String> imageList;
    private String guid;
    private double score;
    private int viewQty;
    private int commentQty;
    /**
     * An int flag with no setter here, unlike TravelShare's isFocus, so the follow state cannot be
     * changed on this object.
     */
    private int isFocus;
    private String address;
    private String introduce;
    /**
     * Tags here are plain strings, unlike the Tags.TagBean objects with id and name that notes
     * use.
     */
    private List<String> tag;
    private String level;
    private String openTime;
    /**
     * A price field that is never filled keeps the default 0.0, so a zero price looks the same as
     * one that was not sent.
     */
    private double adultPrice;
    private double adultDiscountPrice;
    private double adultActivityPrice;
    private double childPrice;
    private double childDiscountPrice;
    private double childActivityPrice;
    private double price;
    private double averageFee;
    private List<String> facility;
    private String checkInIntroduce;

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getGuid() {
        return guid;
    }

    public double getScore() {
        return score;
    }

    public int getViewQty() {
        return viewQty;
    }

    public int getCommentQty() {
        return commentQty;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getLevel() {
        return level;
    }

    public String getOpenTime() {
        return openTime;
    }

    public double getAdultPrice() {
        return adultPrice;
    }

    public double getAdultDiscountPrice() {
        return adultDiscountPrice;
    }

    public double getAdultActivityPrice() {
        return adultActivityPrice;
    }

    public double getChildPrice() {
        return childPrice;
    }

    public double getChildDiscountPrice() {
        return childDiscountPrice;
    }

    public double getChildActivityPrice() {
        return childActivityPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getAverageFee() {
        return averageFee;
    }

    public List<String> getFacility() {
        return facility;
    }

    public String getCheckInIntroduce() {
        return checkInIntroduce;
    }

    /**
     * A comment. Fields are not private: CommentEntity$$Parcelable reads and writes them directly.
     */
    public static class CommentEntity implements Serializable {
        public String userId;
        public String nickName;
        public String avatarImage;
        public String content;
        public String createdAt;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
