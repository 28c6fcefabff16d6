/*
 * Rounds a Double to two decimals, half-up, and passes null through.
 */
package com.template.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值保留小数
 */
public class DataBliu {

    public static Double getTwo(Double num) {
        if (num == null) {
            return null;
        }
        // valueOf works from Double.toString, so 2.675 rounds to 2.68 instead of following its
        // binary value.
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
