// Stand-in for LeanCloud realtime IM: how a message is sent. With a receipt asked for, the sender's
// handlers get onMessageReceipt once the message has reached another member.
package com.avos.avoscloud.im.v2;

public class AVIMMessageOption {
    boolean receipt;

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }
}
