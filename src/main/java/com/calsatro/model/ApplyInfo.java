package com.calsatro.model;
public class ApplyInfo implements java.io.Serializable {

}
