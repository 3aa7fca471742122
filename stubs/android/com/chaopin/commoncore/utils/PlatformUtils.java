/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served):
 * isWeixinAvilible(Context) asks the PackageManager whether WeChat's package (com.tencent.mm) is installed.
 * (On Android 11+ the manifest needs <queries><package android:name="com.tencent.mm"/></queries> for the answer
 * to be true on a device; under Robolectric a test installs the package through ShadowPackageManager.)
 */
package com.chaopin.commoncore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtils {

    public static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private PlatformUtils() {
    }

    public static boolean isWeixinAvilible(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
