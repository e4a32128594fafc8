/*
 * Holds one process-wide mutable flag, IsTop, which starts false.
 */
package com.calsatro.view;

public class PublicStaticClass {

    public static boolean IsTop=false;
}
