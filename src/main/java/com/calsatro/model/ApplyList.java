package com.calsatro.model;
public class ApplyList implements java.io.Serializable {
public static class ListEntity {}
}
