/*
 * Empty serializable class with no fields, methods or declared constructor.
 */
package com.calsatro.model;

import java.io.Serializable;

public class CarInfo implements Serializable{
}
