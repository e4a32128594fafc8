package com.calsatro.model;

import java.util.List;

/**
 * One page of posts from followed users and clubs.
 */
public class DynamicList {
    private List<DynamicBean> list;

    public List<DynamicBean> getList() {
        return list;
    }

    /**
     * One post. dynamicType and pid route to the post; focusType and focusId to its author.
     * Fields are package-private for DynamicList$DynamicBean$$Parcelable.
     */
    public static class DynamicBean {
        String pid;
        int dynamicType;
        String focusId;
        int focusType;
        String focusName;
        String focusImage;
        String title;
        String coverImage;
        String createdAt;

        public String getPid() {
            return pid;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public String getFocusId() {
            return focusId;
        }

        public int getFocusType() {
            return focusType;
        }

        public String getFocusName() {
            return focusName;
        }

        public String getFocusImage() {
            return focusImage;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
