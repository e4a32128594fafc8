package com.calsatro.model;

public class PayOrderInfo {

}
