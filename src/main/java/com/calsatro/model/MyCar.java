package com.calsatro.model;

public class MyCar {
    public static class ListEntity {}
}
