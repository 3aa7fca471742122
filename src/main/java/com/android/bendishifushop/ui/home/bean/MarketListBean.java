/*
 * Holds one category entry as an id and display name, plus a local select flag;
 * ShopSortListAdapter reads the flag to highlight a cell, and it is not part of the id or name.
 */
package com.android.bendishifushop.ui.home.bean;

/**
 * 分类 (市场类别、风格、产品分类) 的一项
 */
public class MarketListBean {
    //分类id
    private String id;
    //分类名称
    private String name;
    //是否选中 (界面状态)
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
