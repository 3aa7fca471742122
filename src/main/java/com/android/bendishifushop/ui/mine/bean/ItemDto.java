/*
 * Holds the data for one displayable item as four strings (a cover, an image, a video link and a
 * title text), with no checks and no logic beyond plain getters and setters.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * Every field starts null and stays null until its setter runs, so readers must allow for an item
 * that carries only some of the four values.
 */
public class ItemDto {
    //封面
    private String itemVideoCover;
    //图片
    private String itemImgUrl;
    //视频链接
    private String itemVideoUrl;
    //内容
    private String title;


    public String getItemVideoCover() {
        return itemVideoCover;
    }

    public void setItemVideoCover(String itemVideoCover) {
        this.itemVideoCover = itemVideoCover;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public String getItemVideoUrl() {
        return itemVideoUrl;
    }

    public void setItemVideoUrl(String itemVideoUrl) {
        this.itemVideoUrl = itemVideoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
