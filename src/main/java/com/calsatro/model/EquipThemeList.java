package com.calsatro.model;
public class EquipThemeList implements java.io.Serializable {

}
