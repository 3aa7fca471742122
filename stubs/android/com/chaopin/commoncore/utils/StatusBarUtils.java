/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): status bar helpers on the
 * Activity's Window.
 *   setStatusBarColor(Activity, int colorRes)             status bar painted in that colour resource
 *                                                         (a value that is no resource id is taken as a colour)
 *   setAndroidNativeLightStatusBar(Activity, boolean dark) dark icons on a light bar when dark is true
 *   setTransparentForWindow(Activity)                     transparent status bar, content drawn under it
 */
package com.chaopin.commoncore.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        int color;
        try {
            color = activity.getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            color = colorRes;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setTransparentForWindow(Activity activity) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static Window window(Activity activity) {
        if (activity == null) {
            return null;
        }
        AppManager.getInstance().watch(activity);
        return activity.getWindow();
    }
}
