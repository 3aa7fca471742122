/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the answer to UMShareAPI.getPlatformInfo.
 * onStart, then one of onComplete (action 0, the user's data), onError or onCancel; all on the main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
