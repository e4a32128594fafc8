package com.calsatro.model;

/**
 * One followed user, club or item, or one fan. Fields are package-private for Focus$$Parcelable.
 */
public class Focus {
    String id;
    String name;
    String coverImage;
    String signText;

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
}
