package com.calsatro.model;
public class Focus implements java.io.Serializable {

}
