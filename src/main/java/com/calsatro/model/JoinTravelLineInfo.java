package com.calsatro.model;

public class JoinTravelLineInfo {

}
