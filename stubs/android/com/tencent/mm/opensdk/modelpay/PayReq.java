/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): a WeChat Pay request, filled from
 * the server's prepay answer. Fields appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, extData.
 * checkArgs() is true when appId, partnerId, prepayId, packageValue, nonceStr, timeStamp and sign are all set.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public boolean checkArgs() {
        return set(appId) && set(partnerId) && set(prepayId) && set(packageValue) && set(nonceStr)
                && set(timeStamp) && set(sign);
    }

    private static boolean set(String s) {
        return s != null && !s.isEmpty();
    }

    @Override
    public String toString() {
        return "PayReq{appId=" + appId + ", partnerId=" + partnerId + ", prepayId=" + prepayId + ", packageValue="
                + packageValue + ", nonceStr=" + nonceStr + ", timeStamp=" + timeStamp + ", sign=" + sign + "}";
    }
}
