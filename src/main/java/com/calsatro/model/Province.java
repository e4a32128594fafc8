package com.calsatro.model;

public class Province {
    public static class CityEntity {}
}
