package com.calsatro.model;
public class AddTravelShare implements java.io.Serializable {

}
