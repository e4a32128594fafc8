package com.calsatro.model;

/**
 * A number offered by a number picker; it shows as the number itself.
 */
public class NumBean {
    private int num;

    public NumBean(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return String.valueOf(num);
    }
}
