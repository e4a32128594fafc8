package com.calsatro.model;

public class LCChatKitUser {

}
