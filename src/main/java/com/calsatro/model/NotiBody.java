package com.calsatro.model;

public class NotiBody {

}
