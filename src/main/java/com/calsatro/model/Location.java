/*
 * Empty serializable class; it declares no fields, methods or constructor.
 */
package com.calsatro.model;

import java.io.Serializable;

public class Location implements Serializable {
}
