package com.calsatro.model;

import java.io.Serializable;

/**
 * What a push notification opens: msgType picks the screen, id the thing shown there.
 */
public class NotiBody implements Serializable {
    private int msgType;
    private String id;

    public NotiBody(int msgType, String id) {
        this.msgType = msgType;
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getId() {
        return id;
    }
}
