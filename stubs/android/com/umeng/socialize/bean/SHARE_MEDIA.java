/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the platforms the app names.
 * WEIXIN (WeChat friends, also WeChat sign-in), WEIXIN_CIRCLE (WeChat moments), QQ, QZONE, SINA.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
