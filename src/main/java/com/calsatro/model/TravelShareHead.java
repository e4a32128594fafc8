package com.calsatro.model;

public class TravelShareHead {

}
