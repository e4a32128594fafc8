package com.calsatro.model;

public class Point {
    public static class ListEntity {}
}
