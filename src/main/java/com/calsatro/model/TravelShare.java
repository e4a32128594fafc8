/*
 * Carries one full travel note: its head fields, its days as lists of text-and-image entries, and
 * its comments. The class and both nested classes implement Serializable, and the comment entries
 * reuse Viewspot.CommentEntity, which does too, so the whole object graph can go through Java
 * serialization. Only isFocus and isStar have setters, so the page can update the follow and
 * collect flags after an action without fetching the note again.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * A travel note with its days and comments, as the note page shows it. isFocus 1 means the user
 * follows the author, isStar 1 that the note is collected.
 */
public class TravelShare implements Serializable {
    private String id;
    private String name;
    private String title;
    private String coverImage;
    private String creator;
    private String avatarImage;
    private String pubisherId;
    private String publishTime;
    private String travelLineId;
    private int viewQty;
    private int commentQty;
    private int isFocus;
    private int isStar;
    /**
     * Each DaysBean holds one day's entries in its context list. Nothing here initialises the
     * list, so it may be null.
     */
    private List<DaysBean> days;
    /**
     * Shares CommentEntity with the viewspot detail, so the same comment wrapper can parcel both.
     */
    private List<Viewspot.CommentEntity> comment;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCreator() {
        return creator;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getPubisherId() {
        return pubisherId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTravelLineId() {
        return travelLineId;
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

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public List<DaysBean> getDays() {
        return days;
    }

    public List<Viewspot.CommentEntity> getComment() {
        return comment;
    }

    public static class DaysBean implements Serializable {
        private List<ContextBean> context;

        public List<ContextBean> getContext() {
            return context;
        }

        /**
         * One entry of a day: a text and its image.
         */
        public static class ContextBean implements Serializable {
            private String description;
            private String imageUrl;

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
