package com.calsatro.model;

public class LineEntity {
    public static class ListEntity {}
}
