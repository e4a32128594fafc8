package com.calsatro.model;

/**
 * A chat user: ChatKit's profile of an IM member.
 */
public class LCChatKitUser {
}
