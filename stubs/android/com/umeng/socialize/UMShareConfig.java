/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): settings handed to
 * UMShareAPI.setShareConfig. isNeedAuthOnGetUserInfo(boolean) sets (returns this), isNeedAuthOnGetUserInfo() reads.
 * The stand-in's sign-in answers the same either way.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
