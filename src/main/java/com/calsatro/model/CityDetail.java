package com.calsatro.model;
public class CityDetail implements java.io.Serializable {

}
