package com.calsatro.model;

public class TravelLinePoint {
    public static class PointListEntity {}
}
