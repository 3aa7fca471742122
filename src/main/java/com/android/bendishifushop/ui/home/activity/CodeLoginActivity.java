/*
 * Signs a shop user in either by phone number and SMS code or through WeChat authorisation, then
 * opens the next page according to the account's status. The get-code button posts the phone
 * number and, on success, starts a 60-second countdown that blocks resending. The login button
 * checks the agreement tick, an 11-character phone and a 6-character code before posting them.
 * Both login paths end by saving the login info, starting the chat login and routing by status.
 * The agreement text, login-result handling and WeChat steps are static helpers that take the
 * activity as a parameter.
 */
package com.android.bendishifushop.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityCodeLoginBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.MainActivity;
import com.android.bendishifushop.ui.mine.activity.RichTextActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.android.bendishifushop.utils.LoginCheckUtils;
import com.chaopin.commoncore.utils.AppManager;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.PlatformUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseViewBindingActivity {

    /**
     * Phone and code are read again from the input fields on each click, so these hold the values
     * most recently sent to the server.
     */
    private String phone;
    private String code;
    private QMUITipDialog tipDialog;
    /**
     * Agreement tick state. It starts false, each tap on the agreement row flips it, and both code
     * login and WeChat login require it.
     */
    private boolean selectXy;
    /**
     * Time of the last back press that showed the exit hint. Its start value of 0 means the first
     * press only shows the hint.
     */
    private long mPressedTime = 0;
    /**
     * Countdown for the resend button. It is kept so it can be cancelled when a new code is
     * requested or the page is destroyed.
     */
    private CountDownTimer timer;
    private UMShareAPI mShareAPI;
    private ActivityCodeLoginBinding binding;

    @Override
    protected View getLayoutId() {
        binding = ActivityCodeLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        setXy(mContext, binding.textReadXy);
    }

    /**
     * Builds the agreement line: the two bracketed titles become links that open the rich-text
     * page, and the span offsets must track the literal text exactly. 密码登录页共用.
     */
    static void setXy(Activity activity, TextView textReadXy) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意《隐私协议》和《用户协议》");
        // Offsets index into the literal text: 《 of the first title sits at 6 and its 》 at 11, so
        // [6,12) covers 《隐私协议》. Any change to the wording means recounting these offsets.
        int start1 = 6;
        int end1 = 12;
        ClickableSpan yszc = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, RichTextActivity.class);
                // The "data" extra tells the rich-text page which agreement to show: "ysxy" here
                // and "yhxy" for the second link.
                intent.putExtra("data", "ysxy");
                activity.startActivity(intent);
            }
        };
        builder.setSpan(yszc, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // [13,19) covers 《用户协议》; index 12 is the 和 between the two titles, which is not clickable.
        int start2 = 13;
        int end2 = 19;
        ClickableSpan fwxy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, RichTextActivity.class);
                intent.putExtra("data", "yhxy");
                activity.startActivity(intent);
            }
        };
        builder.setSpan(fwxy, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textReadXy.setText(builder);
        // A single colour span from 6 to 19 paints both titles and the 和 between them. The text is
        // set again below so the view shows the builder with this span and the link handling.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0456DB")), start1, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textReadXy.setMovementMethod(LinkMovementMethod.getInstance());
        textReadXy.setText(builder);
    }

    @Override
    protected void initOnClick() {
        // Tells Umeng to authorise when fetching user info, so the getPlatformInfo call in
        // wechatLogin goes through WeChat authorisation first.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mContext).setShareConfig(config);
        mShareAPI= UMShareAPI.get(mContext);

        binding.ivBack.setOnClickListener(view -> finish());

        binding.llXy.setOnClickListener(view -> {
            // Each tap toggles the tick and swaps the icon to match.
            if (selectXy){
                selectXy=false;
                binding.ivSelectXy.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_no));
            }else {
                selectXy=true;
                binding.ivSelectXy.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_selected));
            }
        });

        binding.tvGetCode.setOnClickListener(view -> {
            phone = binding.editPhone.getText().toString().trim();
            // Only emptiness is checked before a code is requested. The agreement and the
            // 11-character length are checked only at login.
            if (StringUtils.isEmpty(phone)) {
                toast("请输入手机号");
                return;
            }
            getCode();
        });

        binding.tvPswLogin.setOnClickListener(view -> MyApplication.openActivity(mContext, PwdLoginActivity.class));

        // The tick state is passed by value, so the check uses the state at the moment of the tap.
        binding.ivWechatLogin.setOnClickListener(view -> wechatLogin(this, selectXy));

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone=binding.editPhone.getText().toString().trim();
                code = binding.editCode.getText().toString().trim();
                // Checks run in order: agreement, then exactly 11 phone characters, then exactly 6
                // code characters. The first failure shows its message and stops. For example, a
                // 10-digit number with the box ticked reports the phone error.
                if (!selectXy){
                    toast("请阅读并同意隐私协议和用户协议");
                    return;
                }
                if (phone.length()!=11){
                    toast("请输入正确的手机号码");
                    return;
                }
                if (code.length()!=6){
                    toast("请输入正确验证码");
                    return;
                }
                sendLogin();
            }
        });
    }

    private void sendLogin() {
        // The progress dialog opened here is closed by each of the three callbacks.
        showProgress("正在登陆");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CODE_LOGIN)
                .addParam("captcha", code)
                .addParam("phone",phone)
                .addParam("event","1")
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                Log.i("code2023",obj+"---------------登录返回----------------");
                closeProgress();
                // Parsing, saving and routing are shared through loginSuccess.
                loginSuccess(mContext, obj);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                closeProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog and shows no message.
                closeProgress();
            }
        });
    }

    /**
     * 登录成功 (验证码登录、密码登录共用): 保存登录信息, 登录聊天, 再按审核状态打开下一页
     */
    static void loginSuccess(Activity activity, Object data) {
        // The response data is turned into a string and parsed into LoginInfoBean. It is saved
        // before the chat login, which reads the id and user signature from the preference
        // provider.
        LoginInfoBean infoBean = JSONUtils.jsonString2Bean(String.valueOf(data),
                LoginInfoBean.class);
        LoginCheckUtils.saveLoginInfo(infoBean);
        // Both chat-login callbacks are empty, so the routing below does not depend on the chat
        // login result.
        TUILogin.login(MyApplication.mPreferenceProvider.getId(),
                MyApplication.mPreferenceProvider.getUserSign(),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError(int code, String desc) {

                    }
                });
        String status = infoBean.getStatus();
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        // "-1" opens TenantsActivity with data "zc", "10" opens MainActivity, "20" opens
        // ReviewResultActivity with the status and reason, and "0" opens it with the status only.
        // Any other value opens nothing, and this activity is not finished here.
        if (status.equals("-1")){
            Bundle dataBundle = new Bundle();
            dataBundle.putString("data","zc");
            MyApplication.openActivity(activity, TenantsActivity.class,dataBundle);
        }else if (status.equals("10")){
            MyApplication.openActivity(activity, MainActivity.class);
        }else if (status.equals("20")){
            bundle.putString("reason",infoBean.getReason());
            MyApplication.openActivity(activity, ReviewResultActivity.class,bundle);
        }else if (status.equals("0")){
            MyApplication.openActivity(activity, ReviewResultActivity.class,bundle);
        }
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // The countdown runs 60,000 ms in 1,000 ms steps; for example, with 45,300 ms left the
        // button reads "45s".
        final long times=60000;
        final long interval=1000;
        // A countdown still running from an earlier request is cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(times, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled through every tick, so another code cannot be
                // requested until onFinish runs.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When time runs out, the button is enabled again and shows the resend text.
                if (binding.tvGetCode != null) {
                    binding.tvGetCode.setEnabled(true);
                    binding.tvGetCode.setText("重新发送");
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks, and calling onFinish directly then puts the button
        // back into its enabled resend state.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * 微信登录 (验证码登录、密码登录共用)
     */
    static void wechatLogin(BaseViewBindingActivity activity, boolean selectXy) {
        // WeChat must be installed and the agreement ticked, checked in that order, before Umeng
        // is asked for the WeChat profile. The result arrives in the listener from umAuthListener.
        if (!PlatformUtils.isWeixinAvilible(activity)){
            activity.toast("您的手机上没有安装微信!");
            return;
        }
        if (!selectXy){
            activity.toast("请阅读并同意隐私协议和用户协议");
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener(activity));
    }

    /**
     * Receives WeChat authorisation results; only a WeChat completion starts the backend
     * third-party login with the profile fields.
     */
    private static UMAuthListener umAuthListener(BaseViewBindingActivity activity) {
        return new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG", "onStart=" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // The map's unionid, openid, name and iconurl entries become the backend's unionId,
            // openId, nickName and avatar.
            if (platform == SHARE_MEDIA.WEIXIN) {
                thirdLogin(activity, map.get("unionid"), map.get("openid"), map.get("name"),
                        map.get("iconurl"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            // Errors and cancellations are only logged; the user sees no message.
            Log.e("TAG", "onError=" + action+"----------------------------"+throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("TAG", "onCancel=" );
        }
        };
    }

    private static void thirdLogin(BaseViewBindingActivity activity, String unionid, String openid,
                                   String name, String iconurl) {
        activity.showProgress("正在登陆");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WECHAT_LOGIN)
                .addParam("avatar", iconurl)
                .addParam("event",1)
                .addParam("nickName", name)
                .addParam("openId", openid)
                .addParam("unionId", unionid)
                .post().build().enqueue(activity, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Success runs the same save, chat login and status routing as loginSuccess, then
                // finishes this page.
                activity.closeProgress();
                LoginInfoBean infoBean = JSONUtils.jsonString2Bean(String.valueOf(obj),
                        LoginInfoBean.class);
                LoginCheckUtils.saveLoginInfo(infoBean);
                TUILogin.login(MyApplication.mPreferenceProvider.getId(),
                        MyApplication.mPreferenceProvider.getUserSign(),
                        new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }
                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                String status = infoBean.getStatus();
                Bundle bundle = new Bundle();
                bundle.putString("status",status);
                if (status.equals("-1")){
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("data","zc");
                    MyApplication.openActivity(activity, TenantsActivity.class,dataBundle);
                }else if (status.equals("10")){
                    MyApplication.openActivity(activity, MainActivity.class);
                }else if (status.equals("20")){
                    MyApplication.openActivity(activity, ReviewResultActivity.class,bundle);
                }else if (status.equals("0")){
                    MyApplication.openActivity(activity, ReviewResultActivity.class,bundle);
                }
                activity.finish();
            }
            @Override
            public void onError(int code, String msg) {
                activity.toast(msg);
                activity.closeProgress();
                // The exact message "请注册" sends the four WeChat values to BindPhoneActivity and
                // closes this page. Any other error only shows its message.
                if (msg.equals("请注册")){
                    Bundle bundle = new Bundle();
                    bundle.putString("unionid",unionid);
                    bundle.putString("openid",openid);
                    bundle.putString("name",name);
                    bundle.putString("iconurl",iconurl);
                    MyApplication.openActivity(activity,BindPhoneActivity.class,bundle);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog without a message.
                activity.closeProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this result to complete the WeChat authorisation and report it to the
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A press more than 2,000 ms after the last recorded one shows the hint and records its
        // time, while a press within 2 seconds exits the app. For example, presses at t and t+1500
        // exit, but presses at t and t+2500 each show the hint.
        if ((currentTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = currentTime;
        } else {
            AppManager.getInstance().appExit();
        }
    }


    private void getCode() {
        // Requests an SMS code for the phone read at click time. Only success starts the
        // countdown, so a failure leaves the button enabled for another try.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_AUTH_CODE)
                .addParam("phone", phone)
                .addParam("event",1)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj, String msg) {
                countDown();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    private void thirdLogin(String unionid, String openid, String name, String iconurl) {
    }

}
