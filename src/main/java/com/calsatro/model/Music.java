package com.calsatro.model;

public class Music {
    public static class ListEntity {}
}
