// Stand-in for LeanCloud realtime IM: how a message is sent. No receipts are sent: no handler takes them.
package com.avos.avoscloud.im.v2;

public class AVIMMessageOption {
    public void setReceipt(boolean receipt) {
    }
}
