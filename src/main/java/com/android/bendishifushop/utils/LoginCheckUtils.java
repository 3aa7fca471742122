/*
 * Reads and writes the stored login data through the application's shared PreferenceProvider, so
 * every caller sees the same token and profile values.
 */
package com.android.bendishifushop.utils;

import android.text.TextUtils;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;

/**
 * 登录状态
 */
public class LoginCheckUtils {

    /**
     * @return true: 未登录 (本地没有 token), 需要去登录
     */
    public static boolean check() {
        // The provider returns "" rather than null when no token is saved, so "never logged in"
        // and "logged out" both count as not logged in.
        return TextUtils.isEmpty(MyApplication.mPreferenceProvider.getToken());
    }

    /**
     * 保存登录返回的信息
     */
    public static void saveLoginInfo(LoginInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Each setter writes its own key. A null field in the bean is stored as "". The bean's
        // status, nickName and avatar are kept under the merchant-status, user-name and photo
        // keys.
        PreferenceProvider provider = MyApplication.mPreferenceProvider;
        provider.setToken(bean.getToken());
        provider.setId(bean.getId());
        provider.setUserSign(bean.getUserSign());
        provider.setMerchartStatus(bean.getStatus());
        provider.setPhone(bean.getPhone());
        provider.setUserName(bean.getNickName());
        provider.setPhoto(bean.getAvatar());
    }
}
