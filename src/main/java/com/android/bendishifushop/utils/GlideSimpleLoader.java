/*
 * Adapts Glide to the big-image viewer's loader interface by starting a Glide request for the
 * given Uri and relaying its start, ready and failed events to the viewer's LoadCallback. Each
 * load call creates a new target, so the viewer's calls do not share any state.
 */
package com.android.bendishifushop.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import byc.imagewatcher.ImageWatcher;

/**
 * 查看大图 (ImageWatcher) 用 Glide 加载图片
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // Glide.with(context) ties the request to that context's lifecycle, so the request can
        // stop when the page holding the viewer goes away.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // A cleared target is not passed on, so the viewer keeps whatever drawable it last
            // received.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
