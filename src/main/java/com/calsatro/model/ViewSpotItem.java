package com.calsatro.model;

public class ViewSpotItem {
    public static class ListEntity { public static class RoomEntity { public static class ActivityEntity {} } public static class TagEntity {} }
}
