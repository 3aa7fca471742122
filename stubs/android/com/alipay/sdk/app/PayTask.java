/*
 * Billing stand-in for the Alipay SDK (com.alipay.sdk.app, not served): payment never completes here.
 *   new PayTask(Activity).payV2(String orderInfo, boolean showLoading)
 *       answers {"resultStatus": "6001", "memo": "用户中途取消", "result": ""} — 6001 = not paid (cancelled).
 *       The order text is recorded: PayTask.lastOrderInfo() (null when none). Call it off the main thread, as
 *       the real one must be (it answers at once either way).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String RESULT_NOT_PAID = "6001";

    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_NOT_PAID);
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    public static String lastOrderInfo() {
        return lastOrderInfo;
    }
}
