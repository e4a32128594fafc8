package com.calsatro.model;

/**
 * Unread counts: messages, and new posts of the people the user follows.
 */
public class UnreadMsg {
    private int messageCount;
    private int focusPushCount;

    public int getMessageCount() {
        return messageCount;
    }

    public int getFocusPushCount() {
        return focusPushCount;
    }
}
