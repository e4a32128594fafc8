package com.calsatro.model;

public class OrderRouteInfo {

}
