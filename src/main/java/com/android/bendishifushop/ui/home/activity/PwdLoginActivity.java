/*
 * Checks the agreement, phone and password on the device, then posts phone and password to the
 * password-login endpoint. The returned data goes to CodeLoginActivity.loginSuccess. selectXy is
 * shared by the login button and the WeChat button, and the agreement row toggles it and swaps the
 * icon. Register and forgot-password both open RegisterActivity with a mode string in "data".
 * onActivityResult forwards results to the share SDK.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityPwdLoginBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;

import okhttp3.Call;

/**
 * 密码登录: 登录成功后的去向、协议文字和微信登录都与验证码登录共用
 */
public class PwdLoginActivity extends BaseViewBindingActivity {

    private ActivityPwdLoginBinding binding;
    /**
     * Starts false, so the agreement must be ticked before either login path proceeds.
     */
    private boolean selectXy;
    private String phone;
    private String password;

    @Override
    protected View getLayoutId() {
        binding = ActivityPwdLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        CodeLoginActivity.setXy(mContext, binding.textReadXy);
    }

    @Override
    protected void initOnClick() {
        // 返回验证码登录
        binding.ivBack.setOnClickListener(view -> finish());

        binding.llXy.setOnClickListener(view -> {
            selectXy = !selectXy;
            binding.ivSelectXy.setBackground(mContext.getResources().getDrawable(
                    selectXy ? R.mipmap.icon_selected : R.mipmap.icon_select_no));
        });

        // 注册和忘记密码都是用短信验证码设置密码
        binding.tvRegister.setOnClickListener(view -> openRegister("zc"));
        binding.tvForgetPwd.setOnClickListener(view -> openRegister("wjmm"));

        binding.ivWechatLogin.setOnClickListener(view -> CodeLoginActivity.wechatLogin(this, selectXy));

        binding.tvLogin.setOnClickListener(view -> {
            phone = binding.editPhone.getText().toString().trim();
            password = binding.editPwd.getText().toString().trim();
            // Checks run in order (agreement, phone, password), and only the first failing message
            // is shown.
            if (!selectXy) {
                toast("请阅读并同意隐私协议和用户协议");
                return;
            }
            // The phone check is length only: exactly 11 characters after trimming.
            if (phone.length() != 11) {
                toast("请输入正确的手机号码");
                return;
            }
            if (StringUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            sendLogin();
        });
    }

    private void openRegister(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        MyApplication.openActivity(mContext, RegisterActivity.class, bundle);
    }

    private void sendLogin() {
        // Each of the three callbacks closes this progress dialog.
        showProgress("正在登陆");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PWD_LOGIN)
                .addParam("phone", phone)
                .addParam("password", password)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                closeProgress();
                // obj is passed as received (a JSONObject or other raw value); reading it is left
                // to loginSuccess.
                CodeLoginActivity.loginSuccess(mContext, obj);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                closeProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog without any message.
                closeProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 微信授权的结果交给分享 SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
