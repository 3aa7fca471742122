package com.android.bendishifushop.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调, 都在主线程执行。
 */
public abstract class BaseCallBack {

    /**
     * code == 200
     *
     * @param data 返回的 data: 对象/数组是 fastjson 的 JSONObject/JSONArray (String.valueOf 得到 JSON 文本),
     *             其余是原值 (字符串、数字、布尔), 没有 data 时为 null
     * @param msg  服务器的 msg
     */
    public abstract void onSuccess(Object data, String msg);

    /**
     * 服务器返回其他 code, msg 原样给出
     */
    public abstract void onError(int code, String msg);

    /**
     * 网络失败或返回内容不是约定的 JSON
     */
    public abstract void onFailure(Call call, IOException e);
}
