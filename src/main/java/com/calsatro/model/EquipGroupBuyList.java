package com.calsatro.model;
public class EquipGroupBuyList implements java.io.Serializable {

}
