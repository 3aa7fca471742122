/*
 * Privacy notice dialog that back and outside taps cannot cancel, so the user must press one of
 * its two buttons. onCreate sets the layout and wires both buttons. It then fetches the notice
 * text with type 5 and renders the returned HTML into a text view. Each button dismisses the
 * dialog before calling its callback method.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.chaopin.commoncore.utils.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

import okhttp3.Call;

public class DialogPrivacy extends Dialog {

    private Context context;
    /**
     * RichText renders the fetched HTML into it.
     */
    private TextView textPrivacy;
    private OnClick onClick;


    public DialogPrivacy(Context context) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        getText();
    }

    private void initView() {
        textPrivacy = findViewById(R.id.webVi_message_details);
        TextView tv_know = findViewById(R.id.tv_know);
        TextView tv_goto = findViewById(R.id.tv_goto);

        tv_know.setOnClickListener(v -> {
            dismiss();
            onClick.setDismiss();
        });

        tv_goto.setOnClickListener(v -> {
            dismiss();
            onClick.setOnClick();
        });
    }

    public interface OnClick {
        void setOnClick();
        void setDismiss();
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    private void getText() {
        // The context is cast to Activity for the request, so this dialog must be built with an
        // Activity or the cast throws ClassCastException.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CASE_TEXT).addParam("type", 5).get().build().enqueue((Activity) context, new BaseCallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                // The success payload is parsed as a JSON object whose value field holds the HTML.
                // The RichText cache directory is set up before rendering.
                JSONObject data = JSONObject.parseObject(String.valueOf(object));
                RichText.initCacheDir(context);
                RichText.fromHtml(data.getString("value")).into(textPrivacy);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(context, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(context, "网络异常，请稍后重试");
            }
        });
    }

}
