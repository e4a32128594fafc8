package com.calsatro.model;

public class TokenInfo {

}
