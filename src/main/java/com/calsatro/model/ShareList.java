package com.calsatro.model;

public class ShareList {
    public static class TravelShareBean {}
}
