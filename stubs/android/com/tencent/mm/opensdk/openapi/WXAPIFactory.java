/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served).
 *   WXAPIFactory.createWXAPI(Context, String appId) / (Context, String appId, boolean checkSignature)
 *       an IWXAPI whose sendReq records the request and answers false (unpaid; see IWXAPI)
 *   WXAPIFactory.lastRequest()   the last request sent through any of them (null when none; for tests)
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                if (context == null) {
                    return false;
                }
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                return false;
            }
        };
    }

    public static BaseReq lastRequest() {
        return lastRequest;
    }
}
