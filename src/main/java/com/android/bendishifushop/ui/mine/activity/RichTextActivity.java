/*
 * Shows a titled page of HTML text rendered into a TextView, choosing what to load from the "data"
 * intent extra. initData sets the status bar and title, then either calls getDetails with the "id"
 * extra or stores a type code in the type field and calls getText, which reads that field. Both
 * requests run asynchronously through BaseOkHttpClient and on success parse the response as JSON
 * and hand one HTML field to RichText. Errors and failures only hide the progress dialog, leaving
 * the body empty. onDestroy clears RichText's state for this context.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

import okhttp3.Call;

public class RichTextActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.richText)
    TextView richText;

    /**
     * Request code for getText; assigned only in initData just before getText is called, and
     * unused on the details path.
     */
    private String type;

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // For example, data "yhxy" sets the user agreement title and type "8", so getText requests
        // CASE_TEXT with type=8. A value matching none of the four branches loads nothing and
        // keeps the layout's own title.
        if (data.equals("xq")) {
            textTitle.setText("详情");
            String id = intent.getStringExtra("id");
            getDetails(id);
        } else if (data.equals("ysxy")) {
            textTitle.setText("隐私协议");
            type = "5";
            getText();
        } else if (data.equals("yhxy")) {
            textTitle.setText("用户协议");
            type = "8";
            getText();
        } else if (data.equals("gywm")) {
            textTitle.setText("关于平台");
            type = "1";
            getText();
        }
        imageBack.setVisibility(View.VISIBLE);
    }

    private void getText() {
        showProgress("正在加载");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CASE_TEXT)
                .addParam("type", type)
                .get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
                hideProgress();
                // String.valueOf turns whatever the callback delivers into text before parsing, so
                // the payload may arrive as a JSON string or as an object that prints as JSON.
                JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                // The cache directory is initialized before each render; only the "value" field of
                // the response is displayed.
                RichText.initCacheDir(mContext);
                RichText.fromHtml(jsonObject.getString("value"))
                    .into(richText);
            }

            @Override
            public void onError(int failCode, String msg) {
                hideProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgress();
            }
        });
    }

    private void getDetails(String id) {
        showProgress("正在加载");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MSG_DETAILS)
                .addParam("id", id)
                .get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
                hideProgress();
                JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                // The details response carries its HTML under esContent instead of value.
                String esContent = jsonObject.getString("esContent");
                RichText.initCacheDir(mContext);
                RichText.fromHtml(esContent)
                        .into(richText);
            }

            @Override
            public void onError(int failCode, String msg) {
                hideProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgress();
            }
        });
    }

    @OnClick({R.id.imageBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_richtext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so RichText releases what it holds for this context once the
        // activity is finished.
        RichText.clear(mContext);
    }
}
