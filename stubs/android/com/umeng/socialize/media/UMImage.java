/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): a picture to share, by URL or by drawable
 * resource. UMImage(Context, String url), UMImage(Context, int resId); getUrl(), getResId().
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        return url != null ? url : "res:" + resId;
    }
}
