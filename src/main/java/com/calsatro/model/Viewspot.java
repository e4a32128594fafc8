package com.calsatro.model;

public class Viewspot {
    public static class CommentEntity {}
}
