/*
 * Adapts Glide to PictureSelector's image engine, so the picker's thumbnails, folder covers and
 * previews all load through Glide. createGlideEngine hands out one shared instance.
 */
package com.android.bendishifushop.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器 (PictureSelector) 用 Glide 加载图片
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the single instance on first use and checks again inside the lock, so two threads
     * racing here still get the same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图: 直接用 ImageView 显示, 不走长图控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is hidden and the plain view is shown, so every preview, tall ones
        // included, goes into the plain ImageView.
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
        // The loading indicator is hidden as soon as the request starts, not when the image
        // arrives.
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    /**
     * 相册目录的封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Decodes a 180 by 180 pixel, center-cropped bitmap rather than the full-size image.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * 列表里的缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are decoded at 200 by 200 pixels and center-cropped in the same way.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
