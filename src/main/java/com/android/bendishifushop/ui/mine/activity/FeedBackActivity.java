/*
 * Lets the user type feedback and post it to the FEEDBACK address. Views are filled by the
 * generated binding class, and initData sets the themed status bar, title and back button. Confirm
 * trims the text and stops with a prompt when nothing is left; otherwise a progress dialog is
 * shown while the request runs. Success shows the server's message and closes the screen, while a
 * server error or network failure hides the dialog and keeps the typed text so the user can send
 * again.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 意见反馈: 写下意见, 提交给平台
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        textTitle.setText("意见反馈");
        imageBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.imageBack, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and only
                // the prompt is shown, with no request sent.
                String content = editContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入您的意见或建议");
                    return;
                }
                sendFeedBack(content);
                break;
        }
    }

    private void sendFeedBack(String content) {
        // The dialog goes up before the request, and each of the three callback branches hides it,
        // so it cannot stay on screen after any outcome.
        showProgress("正在提交");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FEEDBACK)
                .addParam("content", content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        hideProgress();
                        toast(msg);
                        // Only success closes the screen; the error branch shows the server's
                        // message and leaves the screen open with the text still in place.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgress();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                        // A network failure carries no server message, so a fixed retry prompt is
                        // shown instead.
                        toast("网络异常，请稍后重试");
                    }
                });
    }
}
