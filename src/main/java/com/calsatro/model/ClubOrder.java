package com.calsatro.model;
public class ClubOrder implements java.io.Serializable {

}
