package com.calsatro.model;
public class Contacts implements java.io.Serializable {

}
