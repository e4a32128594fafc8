package com.calsatro.model;

public class ShareDayDetail {
    public static class ContextEntity {}
}
