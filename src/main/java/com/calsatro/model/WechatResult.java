package com.calsatro.model;

public class WechatResult {

}
