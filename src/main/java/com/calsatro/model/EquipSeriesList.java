package com.calsatro.model;
public class EquipSeriesList implements java.io.Serializable {
public static class SeriesBean { public static class SecondBean {} }
}
