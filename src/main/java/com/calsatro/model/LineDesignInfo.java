package com.calsatro.model;

public class LineDesignInfo {
    public static class TravelLineDayListEntity { public static class TravelLineDayItemEntity {} }
}
