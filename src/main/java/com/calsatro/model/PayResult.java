package com.calsatro.model;

public class PayResult {

}
