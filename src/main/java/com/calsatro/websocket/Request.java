/*
 * Holds one position fix and has setters only, so the values reach the server through the JSON
 * serialization. Strings that are never set stay null, and coordinates that are never set stay
 * 0.0.
 */
package com.calsatro.websocket;

/**
 * A member's position, sent to the interphone websocket as JSON (see WsManager).
 */
public class Request {
    private String travelLineId;
    private String userId;
    private String nickName;
    private String avatarImage;
    private double latitude;
    private double longitude;

    public void setTravelLineId(String travelLineId) {
        this.travelLineId = travelLineId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
