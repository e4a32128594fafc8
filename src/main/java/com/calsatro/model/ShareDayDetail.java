package com.calsatro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of one day of a travel note: its text-and-image entries. On saving, the edited
 * entries go in dayImage, each image uploaded first when it is a local file (imagePath).
 */
public class ShareDayDetail {
    private String id;
    private int day;
    private List<ContextEntity> context;
    private List<ContextEntity> dayImage = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<ContextEntity> getContext() {
        return context;
    }

    public List<ContextEntity> getDayImage() {
        return dayImage;
    }

    /**
     * One entry of the day: a text and an image (imageUrl shows it; imagePath is a local file still
     * to upload), and its place (imgGroup is the day, seq the position).
     */
    public static class ContextEntity {
        private String id;
        private String description;
        private String imagePath = "";
        private String imageUrl;
        private int imgGroup;
        private int seq;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImgGroup(int imgGroup) {
            this.imgGroup = imgGroup;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }
}
