package com.calsatro.model;

public class LineDayDetail {
    public static class TravelLineDayItemEntity {}
}
