package com.calsatro.model;
public class IJiaData implements java.io.Serializable {
public static class ListEntity { public static class IJiaViewSpotEntity {} }
}
