/*
 * Runs the settings screen: a titled top bar with a back button, a logout row, and an
 * account-closing row behind a confirmation dialog. Confirming posts to the close-account endpoint
 * and, on success, calls logout. logout wipes the stored preferences, signs out of the chat SDK
 * without waiting for the result, closes the app's activities through appExit and opens the code
 * login screen. getLayoutId inflates the binding that the other methods read, so it has to run
 * before initData and initOnClick.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivitySetBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.activity.CodeLoginActivity;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.chaopin.commoncore.utils.AppManager;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.IOException;

import okhttp3.Call;

/**
 * 设置: 注销账户、退出登录
 */
public class SetActivity extends BaseViewBindingActivity {

    private ActivitySetBinding binding;

    @Override
    protected View getLayoutId() {
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        binding.layoutTop.textTitle.setText("设置");
        binding.layoutTop.imageBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOnClick() {
        binding.layoutTop.imageBack.setOnClickListener(view -> finish());
        binding.textExit.setOnClickListener(view -> logout());
        binding.layoutZxZh.setOnClickListener(view -> {
            // A new dialog is built on every tap. Both of its buttons dismiss it, and only confirm
            // goes on to the request.
            DialogHint dialogHint = new DialogHint(mContext, "zxzh");
            dialogHint.setOnClickListener(new DialogHint.OnClick() {
                @Override
                public void setOnClickConfirm() {
                    dialogHint.dismiss();
                    closeAccount();
                }

                @Override
                public void setDismiss() {
                    dialogHint.dismiss();
                }
            });
            dialogHint.show();
        });
    }

    /**
     * On success it toasts the server message and logs out. On a server error it toasts the
     * message and stays on this screen. On a transport failure it only hides the progress and
     * shows no message.
     */
    private void closeAccount() {
        showProgress("正在注销");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLOSE_ACCOUNT).post().build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        closeProgress();
                        toast(msg);
                        logout();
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
     * 退出登录: 清除本地登录信息, 退出聊天, 关闭所有页面后回到验证码登录
     */
    private void logout() {
        MyApplication.mPreferenceProvider.clear();
        // The callbacks are empty, so a failed chat logout is ignored, and the steps below run
        // before it completes.
        TUILogin.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        AppManager.getInstance().appExit();
        MyApplication.openActivity(mContext, CodeLoginActivity.class);
    }
}
