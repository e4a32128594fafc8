package com.calsatro.model;

public class NumBean {

}
