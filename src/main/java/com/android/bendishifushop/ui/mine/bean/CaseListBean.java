/*
 * Holds one item of the merchant's case list as unconverted strings with getters and setters.
 * Counts, dates and status codes all come as text, so callers must parse them before comparing or
 * doing arithmetic. Any field never set is null.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 我的案例列表的一项 (MY_CASE_LIST 的 records)
 */
public class CaseListBean {
    //案例id
    private String id;
    //内容
    private String content;
    //封面
    private String cover;
    //图片, 逗号分隔
    private String imgUrl;
    //视频链接
    private String videoUrl;
    //头像
    private String headImg;
    //昵称
    private String nickName;
    //城市
    private String city;
    //区县
    private String area;
    //点赞数
    private String likeNum;
    //1:有效 2:即将过期 3:已过期
    private String programmeType;
    //到期时间
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Several URLs are packed into one comma-separated string, and callers must split and trim it
     * themselves.
     */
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returned as a string, so parse it before adding a like, e.g. "12" becomes 13 only after
     * Integer.parseInt.
     */
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Compared as text; a null or unknown code matches none of the three states.
     */
    public String getProgrammeType() {
        return programmeType;
    }

    public void setProgrammeType(String programmeType) {
        this.programmeType = programmeType;
    }

    /**
     * Kept as the text given to setEndTime, with no date format enforced here.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
