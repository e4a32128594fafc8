package com.calsatro.model;

/**
 * One friend for the intercom; select is the local pick state, false when loaded. Fields are
 * package-private for Friend$$Parcelable.
 */
public class Friend {
    String userId;
    String nickName;
    String avatar;
    boolean select;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
