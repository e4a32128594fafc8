package com.calsatro.model;
public class EquipList implements java.io.Serializable {
public static class EquipBean {}
}
