/*
 * Wraps one private SharedPreferences file as named string getters and setters for the login
 * fields and the first-launch flag. All access goes through get and put, which turn null into ""
 * on both read and write. Writes use apply(), so they reach disk in the background, but later
 * reads in the same process already see them.
 */
package com.android.bendishifushop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.bendishifushop.MyApplication;

/**
 * 本地存储(SharedPreferences)的简单封装: 登录信息与首次启动标记。
 * 每次读写都从当前的 Application 取 SharedPreferences, 不缓存实例。
 * 取不到值时返回 "" (不返回 null)。
 */
public class PreferenceProvider {

    private static final String PREF_NAME = "bendishifushop_pref";

    /**
     * These key strings are the names stored on the device. Renaming one means values saved under
     * the old name are no longer found.
     */
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ID = "id";
    private static final String KEY_USER_SIGN = "userSign";
    private static final String KEY_STATUS = "merchartStatus";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_AVATAR = "avatar";

    private SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The "" default covers a missing key. The null check also covers a key that was stored as
        // null by other code.
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }

    private void put(String key, String value) {
        // Storing "" instead of null means get never has to tell a missing key apart from a
        // cleared one.
        sp().edit().putString(key, value == null ? "" : value).apply();
    }

    /** 是否已同意隐私政策 (空 = 第一次启动) */
    public String getIsFirst() {
        return get(KEY_IS_FIRST);
    }

    public void setIsFirst(String isFirst) {
        put(KEY_IS_FIRST, isFirst);
    }

    /** 登录凭证, 请求时放在 header "token" 里 */
    public String getToken() {
        return get(KEY_TOKEN);
    }

    public void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    /** 商家 id (也是聊天账号) */
    public String getId() {
        return get(KEY_ID);
    }

    public void setId(String id) {
        put(KEY_ID, id);
    }

    /** 聊天登录签名 */
    public String getUserSign() {
        return get(KEY_USER_SIGN);
    }

    public void setUserSign(String userSign) {
        put(KEY_USER_SIGN, userSign);
    }

    /** 商家审核状态: -1 未入驻, 0 审核中, 10 通过, 20 不通过 */
    public String getMerchartStatus() {
        return get(KEY_STATUS);
    }

    public void setMerchartStatus(String status) {
        put(KEY_STATUS, status);
    }

    public String getPhone() {
        return get(KEY_PHONE);
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
    }

    /** 昵称 */
    public String getUserName() {
        return get(KEY_NICK_NAME);
    }

    public void setUserName(String nickName) {
        put(KEY_NICK_NAME, nickName);
    }

    /** 头像地址 */
    public String getPhoto() {
        return get(KEY_AVATAR);
    }

    public void setPhoto(String avatar) {
        put(KEY_AVATAR, avatar);
    }

    /**
     * 退出登录: 清除登录信息, 保留首次启动标记
     */
    public void clear() {
        String isFirst = getIsFirst();
        // SharedPreferences applies clear() before the puts in the same editor, whatever order
        // they are called in. So the isFirst value read just before survives, while every login
        // key is removed.
        sp().edit().clear().putString(KEY_IS_FIRST, isFirst).apply();
    }
}
