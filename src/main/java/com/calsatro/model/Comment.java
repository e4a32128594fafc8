package com.calsatro.model;
public class Comment implements java.io.Serializable {

}
