/*
 * Looks up the status bar height from the platform's "status_bar_height" dimension resource.
 */
package com.android.bendishifushop.utils;

import android.content.Context;

/**
 * 杂项工具
 */
public class Utils {

    /**
     * 状态栏高度 (px), 取不到时为 0
     */
    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so that case gives a height of
        // 0 rather than throwing.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
