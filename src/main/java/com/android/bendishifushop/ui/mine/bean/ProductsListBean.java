/*
 * Holds one row of the merchant's product list as plain strings. Two separate codes come with it:
 * type for validity (valid, expiring, expired) and status for visibility (shown or hidden). Both
 * are text and are null until set.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 我的产品列表的一项 (PRODUCTS_LIST 的 records)
 */
public class ProductsListBean {
    //产品id
    private String id;
    //封面
    private String cover;
    //产品名称
    private String name;
    //风格名称, 逗号分隔
    private String styleName;
    //价格
    private String price;
    //1:有效 2:即将过期 3:已过期
    private String type;
    //1:显示 0:隐藏
    private String status;
    //到期时间
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The visibility flag is text, "1" or "0", and is independent of getType, so nothing here
     * stops an expired product from being marked shown.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
