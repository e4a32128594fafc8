package com.calsatro.model;

public class JsonBean {

}
