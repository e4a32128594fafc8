package com.calsatro.model;
public class ClubOrderList implements java.io.Serializable {

}
