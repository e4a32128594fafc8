package com.calsatro.model;

public class LCIMInputBottomBarRecordEvent {

}
