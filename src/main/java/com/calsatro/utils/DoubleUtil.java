package com.calsatro.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money: 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
 */
public class DoubleUtil {

    public static double sum(double d1, double d2) {
        return BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double mul(double d1, double d2) {
        return BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2)).doubleValue();
    }
}
