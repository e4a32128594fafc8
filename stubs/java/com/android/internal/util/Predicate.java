package com.android.internal.util;

/**
 * Stand-in for the platform's hidden com.android.internal.util.Predicate: Fresco 1.9.0's image
 * pipeline links against it, and newer Android builds (android-all 35 here) no longer ship it.
 * Where the platform still has it, the platform's class is used.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
