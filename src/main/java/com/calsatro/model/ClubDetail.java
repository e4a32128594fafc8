/*
 * Holds one club's detail page data behind getters. It is Serializable, so the whole object can go
 * between screens in an Intent or Bundle.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * A club's detail page; image holds its pictures and isFocus 0 means not followed.
 */
public class ClubDetail implements Serializable {
    private String id;
    private String name;
    private String coverImage;
    private String signText;
    private String tel;
    /**
     * Serializing the club serializes this list too, so every LinePublish.ImageEntity in it must
     * also be Serializable, or writing throws NotSerializableException.
     */
    private List<LinePublish.ImageEntity> image;
    private int memberNum;
    private int activeNum;
    private int focusNum;
    /**
     * An int flag; beyond 0, nothing here limits or names its values.
     */
    private int isFocus;
    /**
     * latitude and longitude are plain doubles with no range check; unassigned, they stay 0.0.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getSignText() {
        return signText;
    }

    public String getTel() {
        return tel;
    }

    public List<LinePublish.ImageEntity> getImage() {
        return image;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
