/*
 * Posts a report text and the reported user's id to REPORT_USER. initData reads the id from the
 * "id" extra, and it is sent as "userId". A null id is dropped by BaseOkHttpClient rather than
 * sent. On success the server message is shown and the screen closes; on an error or failure it
 * stays open so the text can be sent again.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityReportUserBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 举报用户: 写下举报内容提交给平台; 被举报用户的 id 由聊天设置页 (TalkSetActivity) 以 "id" 传入
 */
public class ReportUserActivity extends BaseViewBindingActivity {

    private ActivityReportUserBinding binding;
    //被举报用户的 id
    private String userId;

    @Override
    protected View getLayoutId() {
        binding = ActivityReportUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        binding.layoutTop.textTitle.setText("举报");
        binding.layoutTop.imageBack.setVisibility(View.VISIBLE);
        // Null when the extra is missing; the request then goes out without userId.
        userId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initOnClick() {
        // The back arrow behaves like the system back key.
        binding.layoutTop.imageBack.setOnClickListener(v -> onBackPressed());
        binding.btnConfirm.setOnClickListener(v -> {
            String content = binding.editContent.getText().toString().trim();
            // Whitespace-only text is trimmed to empty and rejected before any request.
            if (StringUtils.isEmpty(content)) {
                toast("请输入举报内容");
                return;
            }
            sendReport(content);
        });
    }

    private void sendReport(String content) {
        // Each callback below closes this dialog, so it never stays up after a reply or failure.
        showProgress("正在提交");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REPORT_USER)
                .addParam("userId", userId)
                .addParam("content", content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        closeProgress();
                        toast(msg);
                        // The screen closes only on success.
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
                        // A network failure gets a fixed message, since there is no server text to
                        // show.
                        toast("网络异常，请稍后重试");
                    }
                });
    }
}
