package com.calsatro.model;
public class ClubList implements java.io.Serializable {
public static class ClubDataBean { public static class ClubItemBean {} }
}
