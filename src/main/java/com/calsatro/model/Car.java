package com.calsatro.model;
public class Car implements java.io.Serializable {
public static class ListEntity {}
}
