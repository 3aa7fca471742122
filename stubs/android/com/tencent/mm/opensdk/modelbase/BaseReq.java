/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): the base of requests sent
 * through IWXAPI.sendReq. Fields transaction, openId; getType(); checkArgs() (the request is complete).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();
}
