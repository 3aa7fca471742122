/*
 * Payment method picker. initData parses the "data" extra as JSON for the amount shown, the order
 * id and payClass, and onClick lets the user select one of two methods and then pay. The chosen
 * method lives in payType, which starts empty. The pay button refuses to proceed until a layout
 * click sets it, then hands payType, orderId and payClass to PayUtils.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.utils.PayUtils;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

public class SelectPayTypeActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.imageWechat)
    ImageView imageWechat;
    @BindView(R.id.imageAli)
    ImageView imageAli;

    /**
     * Empty means no method chosen yet; a layoutWechat click sets "2" and a layoutAli click sets
     * "3".
     */
    private String payType = "";
    private String payClass;
    private String orderId;

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        textTitle.setText("支付");
        imageBack.setVisibility(View.VISIBLE);
        String data = getIntent().getStringExtra("data");
        JSONObject jsonObject = JSONObject.parseObject(data);
        // allPrice is shown exactly as received, with no formatting or currency conversion.
        String allPrice = jsonObject.getString("allPrice");
        orderId = jsonObject.getString("orderId");
        payClass = jsonObject.getString("payClass");
        textMoney.setText(allPrice);
    }

    @OnClick({R.id.imageBack, R.id.layoutWechat, R.id.layoutAli, R.id.btnPayNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutAli:
                payType = "3";
                // Selected states are always set in pairs, so only the last tapped method's icon
                // appears chosen.
                imageWechat.setSelected(false);
                imageAli.setSelected(true);
                break;
            case R.id.layoutWechat:
                payType = "2";
                imageWechat.setSelected(true);
                imageAli.setSelected(false);
                break;
            case R.id.btnPayNow:
                // While payType is still empty, this shows a prompt to choose a payment method and
                // returns without paying.
                if (StringUtils.isEmpty(payType)) {
                    toast("请选择支付方式");
                    return;
                }
                // orderId and payClass come straight from the intent JSON and are null if those
                // keys were absent.
                PayUtils.getPayUtils().toPay(mContext, payType, orderId, payClass);
                break;
        }
    }

    private void sendPay() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_paytype;
    }
}
