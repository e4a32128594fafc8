package com.calsatro.model;
public class ClubDetail implements java.io.Serializable {

}
