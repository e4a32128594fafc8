package com.calsatro.model;
public class CarBrand implements java.io.Serializable {
public static class ResultEntity {}
}
