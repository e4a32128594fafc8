package com.calsatro.model;

import java.io.Serializable;

/**
 * One slide of the equipment home page; slideshowType picks the page pid opens.
 */
public class EquipSlideShow implements Serializable {
    private String pid;
    private String name;
    private String coverImage;
    private String slideshowType;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getSlideshowType() {
        return slideshowType;
    }
}
