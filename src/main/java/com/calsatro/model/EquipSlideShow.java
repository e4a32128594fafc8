package com.calsatro.model;
public class EquipSlideShow implements java.io.Serializable {

}
