package com.calsatro.model;
public class DynamicList implements java.io.Serializable {
public static class DynamicBean {}
}
