package com.calsatro.model;

public class UserInfo {

}
