/*
 * Holds one entry of a points or balance history as nine string fields: an id, a creation time,
 * two balance amounts, a description, a user id and three type codes. Numbers and times stay
 * unparsed text, so any arithmetic, sorting or date handling falls to whoever reads the entry.
 */
package com.android.bendishifushop.ui.mine.bean;

public class PointsListBean {

    /**
     * Each field starts null and is only ever set through its setter; nothing here checks format,
     * range or that the fields agree with each other.
     */
    private String id;
    private String createTime;
    private String currentBalance;
    private String changeBalance;
    private String changeDesc;
    private String userId;
    /**
     * The three type codes are stored exactly as given and kept separate; nothing in this class
     * maps them to meanings or relates one to another.
     */
    private String userBillType;
    private String type;
    private String balanceChangeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserBillType() {
        return userBillType;
    }

    public void setUserBillType(String userBillType) {
        this.userBillType = userBillType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalanceChangeType() {
        return balanceChangeType;
    }

    public void setBalanceChangeType(String balanceChangeType) {
        this.balanceChangeType = balanceChangeType;
    }
}
