package com.calsatro.model;

public class UnreadMsg {

}
