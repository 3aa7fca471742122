/*
 * Holds the merchant data returned by login: identity and token, chat credentials, onboarding
 * review status and profile. It is a plain string holder with no checks, so a missing field is
 * null.
 */
package com.android.bendishifushop.ui.mine.bean;

/**
 * 登录返回的商家信息
 */
public class LoginInfoBean {
    //商家id (聊天账号)
    private String id;
    //登录凭证
    private String token;
    //聊天签名
    private String userSign;
    //-1:未入驻 0:审核中 10:通过 20:不通过
    private String status;
    //不通过的原因
    private String reason;
    //手机号
    private String phone;
    //昵称
    private String nickName;
    //头像
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    /**
     * The review status is text. "-1" is a string here, so compare with equals rather than
     * parsing, and treat null as matching none of the four states.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
