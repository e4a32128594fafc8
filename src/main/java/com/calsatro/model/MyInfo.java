/*
 * Holds the logged-in user's profile as read-only data: every field has a getter and none has a
 * setter, so an instance is never filled through these methods. level is a String while type is an
 * int, so level has to be compared with "0" or "1" as text. focus and fans are counts, and isFocus
 * is an int rather than a boolean.
 */
package com.calsatro.model;

/**
 * The logged-in user's profile with follow counts. level "0" is a member, "1" an expert; type 2
 * is a club leader.
 */
public class MyInfo {
    private String id;
    private String account;
    private String nickName;
    private String avatarImage;
    private String signText;
    private String clubId;
    private String level;
    private int type;
    private int focus;
    private int fans;
    private int isFocus;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getSignText() {
        return signText;
    }

    public String getClubId() {
        return clubId;
    }

    public String getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getFocus() {
        return focus;
    }

    public int getFans() {
        return fans;
    }

    public int getIsFocus() {
        return isFocus;
    }
}
