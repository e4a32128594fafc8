package com.calsatro.model;

public class Tags {
    public static class TagBean {}
}
