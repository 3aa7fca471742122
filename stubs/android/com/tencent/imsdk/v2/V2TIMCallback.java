/*
 * Stand-in for the Tencent IM SDK (not served here): the callback of an IM call that answers nothing.
 * Written from the app's callers; called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
