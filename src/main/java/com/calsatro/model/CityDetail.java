/*
 * Holds the header data for one hot city page: its name and pinyin, an introduction, a background
 * image, a gallery, three counters and a map position. Every field is read through getters only.
 */
package com.calsatro.model;

import java.util.List;

/**
 * Header of a hot city page; imageList holds its pictures.
 */
public class CityDetail {
    private String name;
    private String pinyin;
    private String introduce;
    private String backgroundImage;
    /**
     * Uses the same image entry type as LinePublish; getImageList returns the list itself.
     */
    private List<LinePublish.ImageEntity> imageList;
    private int historyCount;
    private int recentCount;
    private int shareCount;
    /**
     * Plain doubles with no range check. An unassigned field stays 0.0, which is also a valid
     * coordinate, so a missing position cannot be told apart from a real one here.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<LinePublish.ImageEntity> getImageList() {
        return imageList;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public int getRecentCount() {
        return recentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
