/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): sharing records what would be shared and
 * answers success; nothing leaves the machine.
 *
 *   new ShareAction(Activity)
 *       .setPlatform(SHARE_MEDIA)      where to (e.g. WEIXIN, WEIXIN_CIRCLE)
 *       .withMedia(UMWeb)              a link (url, title, description, thumb) ...
 *       .withText(String)              ... and/or a text
 *       .setCallback(UMShareListener)
 *       .share();
 *   share() with a platform and something to share: the action is added to the record, then the listener gets
 *   onStart and onResult(platform) on the main thread (posted). With no platform or nothing to share: onError.
 *
 * The record (for tests): ShareAction.lastShared() (null when none), ShareAction.sharedList() (oldest first, a
 * copy), ShareAction.clearShared(); each recorded ShareAction answers getPlatform(), getWeb(), getText().
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final boolean ok = platform != null && (web != null || (text != null && !text.isEmpty()));
        if (ok) {
            synchronized (SHARED) {
                SHARED.add(this);
            }
        }
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ok) {
                    l.onError(platform, new IllegalArgumentException(
                            platform == null ? "no platform set" : "nothing to share"));
                    return;
                }
                l.onStart(platform);
                l.onResult(platform);
            }
        });
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    public String getText() {
        return text;
    }

    public Activity getActivity() {
        return activity;
    }

    public static ShareAction lastShared() {
        synchronized (SHARED) {
            return SHARED.isEmpty() ? null : SHARED.get(SHARED.size() - 1);
        }
    }

    public static List<ShareAction> sharedList() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }

    public static void clearShared() {
        synchronized (SHARED) {
            SHARED.clear();
        }
    }

    @Override
    public String toString() {
        return "ShareAction{platform=" + platform + ", web=" + web + ", text=" + text + "}";
    }
}
