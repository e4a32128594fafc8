package com.calsatro.model;
public class HomePageData implements java.io.Serializable {
public static class HotCityEntity {} public static class HotThemeEntity {} public static class IjiaEntity {}
}
