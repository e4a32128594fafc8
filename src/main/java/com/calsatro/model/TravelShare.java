package com.calsatro.model;

public class TravelShare {
    public static class DaysBean { public static class ContextBean {} }
}
