package com.calsatro.model;

public class OrderList {
    public static class ListEntity {}
}
