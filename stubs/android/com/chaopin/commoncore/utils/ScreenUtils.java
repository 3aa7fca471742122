/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): screen measures from the
 * context's DisplayMetrics. getScreenWidth(Context) in pixels; dip2px(Context, dp) rounded to whole pixels.
 */
package com.chaopin.commoncore.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
