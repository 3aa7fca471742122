/*
 * Shows the merchant's review state and asks the server again when it may have changed. initData
 * renders from the "status" and "reason" extras, and fetches the reason when status is "20"
 * without one. getStatus runs from pull-to-refresh on either layout and from onRestart. It opens
 * MainActivity on "10", chains into getReason on "20" and shows the in-review layout otherwise.
 * Every network path ends in finishRefresh, so whichever spinner is active stops.
 */
package com.android.bendishifushop.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityReviewResultBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.MainActivity;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 入驻审核结果: status "0" 审核中, "20" 审核未通过 (驳回原因 + 重新申请);
 * 下拉刷新重新查询审核状态, 通过 ("10") 后进入首页
 */
public class ReviewResultActivity extends BaseViewBindingActivity {

    private ActivityReviewResultBinding binding;

    @Override
    protected View getLayoutId() {
        binding = ActivityReviewResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparentForWindow(mContext);
        ((TextView) findViewById(R.id.textTitle)).setText("审核结果");
        findViewById(R.id.imageBack).setVisibility(View.VISIBLE);
        String status = getIntent().getStringExtra("status");
        String reason = getIntent().getStringExtra("reason");
        // "20" with an empty but non-null reason shows the failed layout directly without a
        // request.
        if ("20".equals(status) && reason == null) {
            // 微信登录打开本页时不带原因, 向服务器要
            getReason();
        } else {
            // Any status other than "20", including a missing one, is shown as in review.
            show(status, reason);
        }
    }

    @Override
    protected void initOnClick() {
        findViewById(R.id.imageBack).setOnClickListener(view -> finish());
        // 两个状态各在一个下拉刷新区域里, 都是重新查询审核状态
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getStatus());
        // Only one of the two refresh layouts is visible at a time, and both re-query the same
        // way.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getStatus());
        binding.btnApply.setOnClickListener(view -> {
            // 重新申请: 入驻资料从上次提交的内容带出
            Bundle bundle = new Bundle();
            bundle.putString("data", "hx");
            MyApplication.openActivity(mContext, TenantsActivity.class, bundle);
        });
    }

    /**
     * 从重新申请等页面回来时, 审核状态可能已变
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back from being stopped, not on first launch.
        getStatus();
    }

    /**
     * 显示审核中或审核未通过的部分
     */
    private void show(String status, String reason) {
        // Only "20" counts as failure; "0", null or unknown values show the in-review pair of
        // views.
        boolean fail = "20".equals(status);
        binding.smartRefreshLayout.setVisibility(fail ? View.GONE : View.VISIBLE);
        binding.layoutShz.setVisibility(fail ? View.GONE : View.VISIBLE);
        binding.refreshLayout.setVisibility(fail ? View.VISIBLE : View.GONE);
        binding.layoutShSb.setVisibility(fail ? View.VISIBLE : View.GONE);
        if (fail) {
            // A null reason shows the label with nothing after it.
            binding.textBjYy.setText("驳回原因：" + (reason == null ? "" : reason));
        }
    }

    private void finishRefresh() {
        // Both are finished because either one may have started the request.
        binding.smartRefreshLayout.finishRefresh();
        binding.refreshLayout.finishRefresh();
    }

    private void getStatus() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_EXAMINE_STATUS).get().build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // String.valueOf gives "10" for both a string and a number 10; missing
                        // data gives "null", which falls to the in-review branch.
                        String status = String.valueOf(data);
                        if (status.equals("10")) {
                            //审核通过, 进入首页
                            finishRefresh();
                            MyApplication.openActivity(mContext, MainActivity.class);
                            finish();
                        } else if (status.equals("20")) {
                            // finishRefresh is left to getReason's callbacks, so the spinner stays
                            // until the reason arrives.
                            getReason();
                        } else {
                            finishRefresh();
                            show(status, null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishRefresh();
                    }
                });
    }

    private void getReason() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_REFUND_REASON).get().build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        finishRefresh();
                        // A missing data field becomes the text "null" here.
                        show("20", String.valueOf(data));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        finishRefresh();
                        toast(msg);
                        // Even when the reason cannot be fetched, the failed layout is shown so
                        // the user can reapply.
                        show("20", null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishRefresh();
                        show("20", null);
                    }
                });
    }
}
