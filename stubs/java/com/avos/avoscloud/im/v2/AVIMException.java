// Stand-in for LeanCloud realtime IM: the error given to a callback when an IM call fails.
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {
    public AVIMException(String message) {
        super(message);
    }
}
