package com.android.bendishifushop.utils;

import java.math.BigDecimal;

/**
 * 金额计算 (BigDecimal, 避免 double 的误差)
 */
public class ArithUtils {

    /**
     * v1 - v2, 去掉末尾的 0, 例如 100 - 20 = "80", 99.9 - 0.5 = "99.4"
     */
    public static String sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).stripTrailingZeros().toPlainString();
    }
}
