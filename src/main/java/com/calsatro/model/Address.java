package com.calsatro.model;
public class Address implements java.io.Serializable {
public static class ListEntity implements java.io.Serializable {}
}
