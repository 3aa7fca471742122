/*
 * Holds one section of product detail. ProductsDetailsAdapter renders it, splitting imgUrl on
 * commas and treating an empty or literal "null" videoUrl as no video.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 产品详情的一段: 文字、图片、视频
 */
public class ProductsDetailsListBean {
    //文字
    private String title;
    //图片, 逗号分隔
    private String imgUrl;
    //视频链接
    private String videoUrl;
    //视频封面
    private String videoCover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Used only when the video URL is present; it is the image shown in place of the video.
     */
    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
