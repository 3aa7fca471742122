/*
 * Starts a payment for an order through the WeChat or Alipay SDK, chosen by the payType string.
 * toPay is the single entry point, reached through a lazily created singleton. Alipay runs on its
 * own worker thread. Every user message is posted to the main looper as a toast, so the same
 * helper works from either thread.
 */
package com.android.bendishifushop.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.UUID;

/**
 * 支付: "2" 微信, "3" 支付宝。没有完成支付时提示 "支付未完成"。
 */
public class PayUtils {

    /** 微信开放平台的 AppID (占位) */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 微信支付商户号 (占位) */
    private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    /** 支付宝: 支付成功 */
    private static final String ALI_PAY_SUCCESS = "9000";

    /**
     * Created on the first call to the synchronized getter. The class holds no per-payment state,
     * so a single instance serves every call.
     */
    private static PayUtils payUtils;

    private PayUtils() {
    }

    public static synchronized PayUtils getPayUtils() {
        if (payUtils == null) {
            payUtils = new PayUtils();
        }
        return payUtils;
    }

    /**
     * @param payType  "2" 微信, "3" 支付宝
     * @param orderId  订单id
     * @param payClass 订单类别 (随订单一起带上)
     */
    public void toPay(Activity activity, String payType, String orderId, String payClass) {
        if ("2".equals(payType)) {
            wechatPay(activity, orderId, payClass);
        } else if ("3".equals(payType)) {
            aliPay(activity, orderId, payClass);
        } else {
            toast(activity, "请选择支付方式");
        }
    }

    private void wechatPay(Activity activity, String orderId, String payClass) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = orderId;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its four dashes removed gives a 32-character hex nonce for each
        // request.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // WeChat expects the timestamp in seconds, so milliseconds are divided by 1000 (for
        // example 1700000000123 ms becomes "1700000000").
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = "";
        req.extData = payClass;
        // 微信拉不起来 (未安装或请求被拒) 就是没有支付
        if (!api.sendReq(req)) {
            toast(activity, "支付未完成");
        }
    }

    private void aliPay(Activity activity, String orderId, String payClass) {
        // A null order id or payClass becomes an empty value, so the string always has both
        // fields, for example "out_trade_no=&body=" when both are null.
        final String orderInfo = "out_trade_no=" + (orderId == null ? "" : orderId)
                + "&body=" + (payClass == null ? "" : payClass);
        // 支付宝的 payV2 不能在主线程调用
        new Thread(() -> {
            // payV2 blocks until the Alipay flow returns, which is why it runs on a new Thread
            // rather than the caller's.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            // Only resultStatus "9000" counts as success. A null result, a missing status or any
            // other code all show "支付未完成".
            if (!TextUtils.isEmpty(status) && status.equals(ALI_PAY_SUCCESS)) {
                toast(activity, "支付成功");
            } else {
                toast(activity, "支付未完成");
            }
        }).start();
    }

    /** 在主线程提示 */
    private static void toast(Activity activity, String msg) {
        // Posting to the main looper is what lets aliPay's worker thread show a toast. The
        // application context is used to build the Toast.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
