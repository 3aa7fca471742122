/*
 * Sets the status bar color on an Activity's window, either to a fixed translucent black, to a
 * color darkened by an alpha, or to full transparency with the layout drawn underneath. Every
 * public method first calls prepare(), which lets the window paint its own status bar background
 * so that setStatusBarColor takes effect.
 */
package com.android.bendishifushop.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusBarUtil {

    /** 半透明状态栏的默认透明度 */
    private static final int DEFAULT_ALPHA = 112;

    /**
     * 半透明状态栏
     */
    public static void setTranslucent(Activity activity) {
        Window window = prepare(activity);
        window.setStatusBarColor(Color.argb(DEFAULT_ALPHA, 0, 0, 0));
    }

    /**
     * 状态栏颜色: color 上再叠加 alpha (0-255) 的黑色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = prepare(activity);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 全透明状态栏, 布局延伸到状态栏下面
     */
    public static void setTransparent(Activity activity) {
        Window window = prepare(activity);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        // A translucent-status flag left on the window would override setStatusBarColor, so it is
        // cleared first. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the bar
        // at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // An alpha of 0 returns the input unchanged, including its own alpha channel. Any other
        // alpha yields a fully opaque color.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by (1 - alpha/255) and rounded. For 0xFFFF8000 with alpha 112: a
        // ≈ 0.5608, red 255 → 143, green 128 → 72, blue 0 → 0, giving 0xFF8F4800. An alpha of 255
        // gives opaque black.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
