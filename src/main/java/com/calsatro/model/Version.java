package com.calsatro.model;

public class Version {

}
