package com.calsatro.model;

/**
 * One home page banner. type picks the target (1 club, 2-5 common detail, 6 line, 7 web page) and
 * linkUrl carries that target's id or URL.
 */
public class Banner {
    private String title;
    private String imageUrl;
    private String linkUrl;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }
}
