// Stand-in for LeanCloud realtime IM: a message. Sending it fills the conversation.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    String conversationId;
    String from;

    public String getConversationId() { return conversationId; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
}
