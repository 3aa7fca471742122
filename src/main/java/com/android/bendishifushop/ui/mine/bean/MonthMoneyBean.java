/*
 * Holds one validity-period option and its price, plus a select flag that is screen state rather
 * than a server field.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 有效期与价格的一项 (QUERY_MONTH_MONEY)
 */
public class MonthMoneyBean {
    //有效期id
    private String id;
    //名称, 例如 一个月
    private String title;
    //价格
    private String configValue;
    //是否选中 (界面状态)
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The price is text, so parse it, e.g. with BigDecimal, before any sum or comparison.
     */
    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
