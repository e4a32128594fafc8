package com.calsatro.model;
public class HouseKeeper implements java.io.Serializable {
public static class ListEntity {}
}
