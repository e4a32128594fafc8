package com.calsatro.model;
public class FeedBack implements java.io.Serializable {

}
