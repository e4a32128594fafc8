package com.calsatro.model;
public class Banner implements java.io.Serializable {

}
