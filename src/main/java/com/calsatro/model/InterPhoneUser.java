/*
 * One type serves two payloads: the member list of a line's interphone uses id, and the websocket
 * push uses fenceDistance and userPosition. Readers should rely only on the fields of the payload
 * they actually hold.
 */
package com.calsatro.model;

import java.util.List;

/**
 * A member of a travel line's interphone (getTravelLineJoinUserList: id), and the positions the
 * interphone websocket pushes (fenceDistance in metres, userPosition of every member).
 */
public class InterPhoneUser {
    private String id;
    private int fenceDistance;
    private List<UserPositionEntity> userPosition;

    public String getId() {
        return id;
    }

    public int getFenceDistance() {
        return fenceDistance;
    }

    public List<UserPositionEntity> getUserPosition() {
        return userPosition;
    }

    public static class UserPositionEntity {
        private String userId;
        private String nickName;
        private String avatarImage;
        /**
         * These are plain doubles, so a missing position cannot be told apart from 0.0.
         */
        private double latitude;
        private double longitude;
        /**
         * The getters for the two flags are isIsLeader and isIsOut.
         */
        private boolean isLeader;
        private boolean isOut;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public boolean isIsLeader() {
            return isLeader;
        }

        public boolean isIsOut() {
            return isOut;
        }
    }
}
