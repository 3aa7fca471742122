/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): the WeChat API handle from
 * WXAPIFactory.createWXAPI.
 *   registerApp(String appId)  true
 *   isWXAppInstalled()         asks the PackageManager for com.tencent.mm
 *   sendReq(BaseReq)           records the request (WXAPIFactory.lastRequest()) and answers false: the request
 *                              cannot reach WeChat here, so nothing is ever paid
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
