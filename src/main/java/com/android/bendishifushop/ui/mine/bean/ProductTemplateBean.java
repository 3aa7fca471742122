/*
 * Holds one product template row as plain strings with getters and setters. It has the same cover,
 * name, style and price fields as a product list row, but no status or expiry.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 产品模板的一项 (PRODUCT_TEMPLATE_LIST 的 records)
 */
public class ProductTemplateBean {
    //模板id
    private String id;
    //封面
    private String cover;
    //名称
    private String name;
    //风格名称, 逗号分隔
    private String styleName;
    //价格
    private String price;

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

    /**
     * The price is text, so parse it before doing any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
