// Stand-in for LeanCloud realtime IM: the built-in message types the app uses.
package com.avos.avoscloud.im.v2;

public enum AVIMReservedMessageType {
    AudioMessageType(-3);

    private final int type;

    AVIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
