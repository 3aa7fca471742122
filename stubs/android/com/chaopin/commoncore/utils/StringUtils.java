/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served by any registry):
 * the string helpers the app calls, written from the callers.
 *   isEmpty(String)              null or "" (blank text counts as text)
 *   getWanStr(double)            counts below 10000 as whole numbers ("9999"), larger ones in 万 with one
 *                                decimal, trailing ".0" dropped ("12000" -> "1.2万", "30000" -> "3万")
 *   getRequestStr(List<String>)  the entries joined with ","; null and "" entries are skipped
 *   getRequestStrNew(List<String>) the same join; a list holding only "" (the picture grids' add slot) gives ""
 */
package com.chaopin.commoncore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String getWanStr(double value) {
        if (Math.abs(value) < 10000) {
            return plain(BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP));
        }
        BigDecimal wan = BigDecimal.valueOf(value).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP);
        return plain(wan) + "万";
    }

    public static String getRequestStr(List<String> list) {
        return join(list);
    }

    public static String getRequestStrNew(List<String> list) {
        return join(list);
    }

    private static String join(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (isEmpty(s)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private static String plain(BigDecimal d) {
        String s = d.stripTrailingZeros().toPlainString();
        return "-0".equals(s) ? "0" : s;
    }
}
