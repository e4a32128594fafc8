package com.calsatro.model;

public class TagInfo {

}
