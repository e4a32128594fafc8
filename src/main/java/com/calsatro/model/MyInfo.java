package com.calsatro.model;

public class MyInfo {

}
