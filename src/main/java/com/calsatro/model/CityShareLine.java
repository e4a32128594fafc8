package com.calsatro.model;
public class CityShareLine implements java.io.Serializable {

}
