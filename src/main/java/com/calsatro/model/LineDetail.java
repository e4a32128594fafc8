package com.calsatro.model;

public class LineDetail {

}
