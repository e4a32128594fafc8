// Stand-in for LeanCloud realtime IM: a message. Sending it fills the conversation, id and time.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    String conversationId;
    String messageId;
    String from;
    long timestamp;

    public String getConversationId() { return conversationId; }
    public String getMessageId() { return messageId; }
    public long getTimestamp() { return timestamp; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
}
