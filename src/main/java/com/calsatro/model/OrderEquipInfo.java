package com.calsatro.model;

public class OrderEquipInfo {

}
