package com.calsatro.model;

public class Message {
    public static class ListEntity {}
}
