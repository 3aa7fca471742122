/*
 * Shares a web link through the Umeng share SDK from the given Activity. shareLink builds the link
 * card with a title, description and thumbnail, and starts the share. The shared listener then
 * reports the start, success, error or cancel outcome as a short toast on that Activity.
 */
package com.android.bendishifushop.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    private final Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 分享链接
     *
     * @param platform 平台, 例如 SHARE_MEDIA.WEIXIN
     * @param link     链接
     * @param title    标题
     * @param img      缩略图地址, 空时用应用图标
     * @param desc     描述
     */
    public void shareLink(SHARE_MEDIA platform, String link, String title, String img, String desc) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(desc);
        if (TextUtils.isEmpty(img)) {
            // With no image address, the thumbnail is built from the app's own launcher icon
            // resource id.
            web.setThumb(new UMImage(activity, activity.getApplicationInfo().icon));
        } else {
            web.setThumb(new UMImage(activity, img));
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * A single listener object serves every shareLink call on this instance. onStart shows
     * nothing, so the user only sees a message once the share has ended.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
