/*
 * Holds one favorites row as plain strings with getters and setters. Nothing is validated, so any
 * field never set stays null.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 收藏记录的一项
 */
public class CollectListBean {
    //记录id
    private String id;
    //头像
    private String image;
    //昵称
    private String name;
    //时间
    private String createTime;
    //1:店铺 3:案例 4:产品
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Unlike the browse record, a case is "3" here rather than "2", and "4" means a product, so
     * the two type fields cannot share one mapping.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
