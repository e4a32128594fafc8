package com.calsatro.model;
public class HotThemeLine implements java.io.Serializable {
public static class ListEntity {}
}
