/*
 * Stand-in for the Tencent IM SDK (not served here): the callback of an IM call that answers a value.
 * Written from the app's callers; called on the main thread.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
