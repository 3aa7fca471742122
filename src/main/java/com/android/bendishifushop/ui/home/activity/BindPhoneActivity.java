/*
 * Binds a phone number to a third-party account login. The account's union id, open id, name and
 * avatar URL arrive as intent extras and are sent unchanged with the login request. The user first
 * requests a code, and only a successful request starts a 60-second resend countdown on the code
 * button. Submitting a valid phone and code posts everything to the login endpoint. On success the
 * returned login info is saved, the chat SDK login is started without waiting for it, and the
 * shop's status picks the next screen before this one finishes.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityBindPhoneBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.MainActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.android.bendishifushop.utils.LoginCheckUtils;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.IOException;

import okhttp3.Call;

public class BindPhoneActivity extends BaseViewBindingActivity {
    private ActivityBindPhoneBinding binding;
    private String unionid;
    private String openid;
    private String name;
    private String iconurl;
    private String phone;
    /**
     * Only one countdown exists at a time: countDown cancels the previous one, and onDestroy
     * cancels the last.
     */
    private CountDownTimer timer;
    private String code;

    @Override
    protected View getLayoutId() {
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        Intent intent = getIntent();
        // Extras are read once; a missing extra stays null and is passed as-is to addParam.
        unionid = intent.getStringExtra("unionid");
        openid = intent.getStringExtra("openid");
        name = intent.getStringExtra("name");
        iconurl = intent.getStringExtra("iconurl");
    }

    @Override
    protected void initOnClick() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvGetCode.setOnClickListener(v -> {
            phone = binding.editPhone.getText().toString().trim();
            // Only the length of the trimmed text is checked, so any 11-character entry passes.
            if (phone.length() != 11) {
                toast("请输入正确的手机号码");
                return;
            }
            getCode();
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = binding.editPhone.getText().toString().trim();
                code = binding.editCode.getText().toString().trim();
                if (phone.length() != 11) {
                    toast("请输入正确的手机号码");
                    return;
                }
                // The code must be exactly 6 characters after trimming.
                if (code.length() != 6) {
                    toast("请输入正确的验证码");
                    return;
                }
                thirdLogin();
            }
        });

    }

    private void thirdLogin() {
        // Every callback path below closes this progress dialog.
        showProgress("正在登陆");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WECHAT_LOGIN)
                .addParam("avatar",iconurl).addParam("captcha",code).addParam("event",1)
                .addParam("nickName",name).addParam("openId",openid).addParam("phone",phone)
                .addParam("unionId",unionid).post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String message) {
                closeProgress();
                // The bean is saved before TUILogin.login reads the id and user signature from the
                // preference provider.
                LoginInfoBean bean = JSONUtils.jsonString2Bean(String.valueOf(data), LoginInfoBean.class);
                LoginCheckUtils.saveLoginInfo(bean);
                String status = bean.getStatus();
                // Both chat login callbacks are empty, so routing below goes on whether or not
                // chat login succeeds.
                TUILogin.login(MyApplication.mPreferenceProvider.getId(), MyApplication.mPreferenceProvider.getUserSign(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("status", status);
                // Routing matches SplashActivity.getStatus, except that the rejection reason comes
                // from this login response instead of a second request.
                if (status.equals("-1")) {
                    //开店
                    bundle = new Bundle();
                    bundle.putString("data", "zc");
                    MyApplication.openActivity(mContext, TenantsActivity.class, bundle);
                } else if (status.equals("10")) {
                    //首页
                    MyApplication.openActivity(mContext, MainActivity.class);
                } else if (status.equals("20")) {
                    //不通过
                    bundle.putString("reason", bean.getReason());
                    MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                } else if (status.equals("0")) {
                    //审核中
                    MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                }
                // Runs whatever the status is, after the matching screen, if any, has been
                // started.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                toast(errorMsg);
                closeProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog; unlike onError, no message is shown.
                closeProgress();
            }
        });
    }

    private void getCode() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_AUTH_CODE)
                .addParam("phone", phone).addParam("event", 1)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String message) {
                // The resend countdown starts only after the server accepts the request; failures
                // show a message.
                countDown();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    private void countDown() {
        // 60 ticks of one second; e.g. 45000 ms remaining shows "45s". A running countdown is
        // cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-applies the disabled state, so the button stays disabled until
                // onFinish.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (binding.tvGetCode != null) {
                    binding.tvGetCode.setEnabled(true);
                    binding.tvGetCode.setText("重新发送");
                }
            }
        }.start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer !=null){
            timer.cancel();
            // CountDownTimer.cancel does not run onFinish, so it is called directly to restore the
            // button text and enabled state.
            timer.onFinish();
        }
    }
}
