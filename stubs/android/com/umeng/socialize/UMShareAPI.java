/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): WeChat sign-in answered from this machine's
 * settings (the app.wechat.* system properties below) instead of the WeChat app.
 *   UMShareAPI.get(Context)                  the one instance
 *   setShareConfig(UMShareConfig)            kept (getShareConfig() reads it)
 *   getPlatformInfo(Activity, SHARE_MEDIA, UMAuthListener)
 *       WEIXIN: listener.onStart(WEIXIN) at once, then on the main thread (posted) either
 *         onComplete(WEIXIN, 0, {openid, unionid, name, iconurl}) from the system properties app.wechat.openid,
 *         app.wechat.unionid, app.wechat.name, app.wechat.iconurl (unset ones are ""), or
 *         onCancel(WEIXIN, 0) when app.wechat.openid is unset or empty;
 *       any other platform: onError(platform, 0, Throwable) (no identity is set up for it).
 *   onActivityResult(int, int, Intent)       accepted; nothing waits for it here
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 0;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    public UMShareConfig getShareConfig() {
        return shareConfig;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (platform != SHARE_MEDIA.WEIXIN) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no sign-in is set up for " + platform));
                    return;
                }
                String openid = System.getProperty("app.wechat.openid", "");
                if (openid.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("unionid", System.getProperty("app.wechat.unionid", ""));
                data.put("name", System.getProperty("app.wechat.name", ""));
                data.put("iconurl", System.getProperty("app.wechat.iconurl", ""));
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the stand-in answers without another screen, so there is no result to pass on
    }
}
