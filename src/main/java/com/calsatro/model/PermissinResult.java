package com.calsatro.model;

public class PermissinResult {

}
