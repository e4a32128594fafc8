/*
 * Holds the logged-in user's profile. The first seven fields have a getter and a setter. phone,
 * email, address, cardType, cardNumber and birthday have setters only, so the client writes them
 * before the object is sent back, and they are never read through this class.
 */
package com.calsatro.model;

/**
 * The logged-in user, kept in Hawk under "user_info" and sent back whole by updateUser. type 2 is
 * a club leader; cardType is the index of the id card type.
 */
public class UserInfo {
    private String userId;
    private String account;
    private String nickName;
    private String avatarImage;
    private String signText;
    private String clubId;
    private int type;
    private String phone;
    private String email;
    private String address;
    /**
     * Integer rather than int, so it stays null until setCardType is called. The int setter boxes
     * its argument, for example 0 becomes Integer 0, and this class offers no way to set it back
     * to null.
     */
    private Integer cardType;
    private String cardNumber;
    private String birthday;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
