/*
 * Holds one row of the merchant's orders as plain strings; nothing is parsed or checked.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 我的订单的一项
 */
public class OrderListBean {
    //订单id
    private String id;
    //1:发布产品 其他:发布案例
    private String orderType;
    //下单时间
    private String createTime;
    //实付金额
    private String realPayMoney;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Any value other than "1", null included, falls into the case-publish group.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The amount is text; show it as it is, or use BigDecimal for sums.
     */
    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }
}
