package com.calsatro.model;
public class EquipTheme implements java.io.Serializable {

}
