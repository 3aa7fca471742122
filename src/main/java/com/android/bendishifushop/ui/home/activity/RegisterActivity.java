/*
 * Sets a password for a phone number with an SMS code, for both registration and password reset;
 * the mode changes only the title. Getting a code posts the phone to GET_AUTH_CODE and, on
 * success, starts a 60-second countdown that disables the button. Submitting checks all four
 * inputs and posts phone, captcha and password to SET_PASSWORD, then finishes on success. The
 * phone, code and password fields hold the last values read from the inputs, and the requests send
 * those. The timer is cancelled in onDestroy.
 */
package com.android.bendishifushop.ui.home.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityRegisterBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 注册 / 忘记密码 (extra data 为 "wjmm"): 手机号 + 短信验证码设置密码, 成功后回到登录
 */
public class RegisterActivity extends BaseViewBindingActivity {

    private ActivityRegisterBinding binding;
    /**
     * Holds the latest countdown so onDestroy can cancel it; stays null until a code request
     * succeeds.
     */
    private CountDownTimer timer;
    private String phone;
    private String code;
    private String password;

    @Override
    protected View getLayoutId() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        // Any other value, including a missing extra, keeps the layout's own title.
        if ("wjmm".equals(getIntent().getStringExtra("data"))) {
            binding.textTitle.setText("忘记密码");
        }
    }

    @Override
    protected void initOnClick() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvGetCode.setOnClickListener(view -> {
            phone = binding.editPhone.getText().toString().trim();
            // Requesting a code only needs a non-empty phone; the 11-character check applies only
            // on submit.
            if (StringUtils.isEmpty(phone)) {
                toast("请输入手机号");
                return;
            }
            getCode();
        });

        binding.textRegister.setOnClickListener(view -> {
            phone = binding.editPhone.getText().toString().trim();
            code = binding.editCode.getText().toString().trim();
            password = binding.editPwd.getText().toString().trim();
            String again = binding.editQrPwd.getText().toString().trim();
            if (phone.length() != 11) {
                toast("请输入正确的手机号码");
                return;
            }
            // E.g. "12345" is rejected; the code must be exactly 6 characters after trimming.
            if (code.length() != 6) {
                toast("请输入正确验证码");
                return;
            }
            if (StringUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            // Both entries are compared after trimming, so surrounding spaces do not count.
            if (!password.equals(again)) {
                toast("两次输入的密码不一致");
                return;
            }
            setPassword();
        });
    }

    private void getCode() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_AUTH_CODE)
                .addParam("phone", phone)
                .addParam("event", 1)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                // The countdown starts only after the server accepts; on an error the button stays
                // enabled for another try.
                countDown();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void setPassword() {
        showProgress("正在提交");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_PASSWORD)
                .addParam("phone", phone)
                .addParam("captcha", code)
                .addParam("password", password)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                closeProgress();
                // Shows the server's message, then finish returns to the screen that opened this
                // one.
                toast(msg);
                // 回到登录页, 用新密码登录
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                closeProgress();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closeProgress();
            }
        });
    }

    /**
     * 倒计时 60 秒, 期间不能再次获取验证码
     */
    private void countDown() {
        // 60000 ms in all, one tick per 1000 ms; the label uses integer division, so 42500 ms left
        // shows "42s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled inside onTick, so it takes effect from the first tick.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText("重新发送");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
