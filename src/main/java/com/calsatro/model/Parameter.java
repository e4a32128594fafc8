package com.calsatro.model;

public class Parameter {

}
