/*
 * Pairs an AVIMConversation with one AVIMTypedMessage in two public, mutable fields.
 */
package com.calsatro.model;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * 聊天消息事件
 */
public class LCIMIMTypeMessageEvent {
    public AVIMConversation conversation;
    public AVIMTypedMessage message;
}
