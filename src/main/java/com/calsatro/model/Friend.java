package com.calsatro.model;
public class Friend implements java.io.Serializable {

}
