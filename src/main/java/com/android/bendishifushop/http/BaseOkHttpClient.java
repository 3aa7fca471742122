/*
 * Sends one HTTP request per built instance through a single shared OkHttpClient and turns the
 * server's JSON envelope into calls on a BaseCallBack. The Builder collects the url, the ordered
 * parameters and the method, and build hands them to a new instance. The parameter map is the
 * builder's own map, not a copy. enqueue builds the OkHttp Request with the saved token header and
 * queues it. On the OkHttp thread it reads the body and parses the envelope, then posts one
 * callback to the main looper. Build errors, transport errors, unreadable bodies and replies
 * without "code" all end in onFailure.
 */
package com.android.bendishifushop.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求:
 * BaseOkHttpClient.newBuilder().url(..).addParam(..)...[get()|post()].build().enqueue(activity, callBack)
 * <p>
 * 不调 get()/post() 时按 GET 发送。GET 参数放在 query 里, POST 参数是表单; 值为 null 的参数不发送。
 * 已登录时带 header "token"。
 * 返回 {"code":200,"msg":"..","data":..}: code 200 -> onSuccess(data, msg), 其他 -> onError(code, msg),
 * 网络失败或内容不是 JSON -> onFailure。回调都在主线程, 发起请求的页面已关闭也照样回调。
 */
public class BaseOkHttpClient {

    private static final String TAG = "BaseOkHttpClient";
    /**
     * Only this exact envelope code reaches onSuccess; every other parsed code, including other
     * 2xx values, goes to onError.
     */
    private static final int CODE_SUCCESS = 200;

    /** 全局共用一个 OkHttpClient */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    /**
     * LinkedHashMap keeps insertion order, so query and form fields go out in addParam order; a
     * repeated key keeps its first position but takes the last value.
     */
    private final Map<String, Object> params;
    /**
     * Defaults to false, which is why a builder without get() or post() sends GET.
     */
    private final boolean isPost;

    private BaseOkHttpClient(Builder builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.isPost = builder.isPost;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean isPost;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * A null value is stored here but skipped when the request is built.
         */
        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder get() {
            isPost = false;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }

    /**
     * 发起请求。activity 为 null (例如 Fragment 还没 attach) 时不发送: 没有页面接收结果。
     */
    public void enqueue(Activity activity, final BaseCallBack callBack) {
        // Returns before any callback is posted, so the caller hears nothing in this case.
        if (activity == null) {
            Log.w(TAG, "no activity, request skipped: " + url);
            return;
        }
        Request request;
        try {
            // A malformed url makes HttpUrl.get or Request.Builder.url throw
            // IllegalArgumentException; wrapping it as an IOException routes it to onFailure with
            // a null Call, since no Call exists yet.
            request = buildRequest();
        } catch (RuntimeException e) {
            final IOException error = new IOException("bad url: " + url, e);
            runOnMain(() -> callBack.onFailure(null, error));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "failure " + url + ": " + e);
                runOnMain(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body, releasing the connection; string() reads the
                // whole body into memory.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    runOnMain(() -> callBack.onFailure(call, e));
                    return;
                }
                JSONObject envelope;
                try {
                    envelope = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                // The HTTP status is never checked; only the envelope matters. For example, an
                // HTML 404 page yields onFailure with "HTTP 404, bad reply: <html>...", while a
                // 500 carrying a valid envelope still goes to onSuccess or onError by its code.
                if (envelope == null || !envelope.containsKey("code")) {
                    final IOException error = new IOException("HTTP " + response.code() + ", bad reply: " + body);
                    runOnMain(() -> callBack.onFailure(call, error));
                    return;
                }
                // getIntValue gives 0 for a null code, so {"code":null} ends in onError(0, msg).
                final int code = envelope.getIntValue("code");
                final String msg = envelope.getString("msg");
                // A missing data field is null here, and callers that use String.valueOf(data)
                // then see the text "null".
                final Object data = envelope.get("data");
                Log.d(TAG, url + " -> " + code + " " + msg);
                if (code == CODE_SUCCESS) {
                    runOnMain(() -> callBack.onSuccess(data, msg));
                } else {
                    runOnMain(() -> callBack.onError(code, msg));
                }
            }
        });
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        // The token is read at build time for every request, so a login or logout affects the next
        // request sent.
        String token = MyApplication.mPreferenceProvider.getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        if (isPost) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Values become text with String.valueOf, e.g. addParam("event", 1) sends "1".
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(url).post(form.build());
        } else {
            // Query parameters are appended after any already present in the url and are
            // percent-encoded by OkHttp.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        return builder.build();
    }

    private static void runOnMain(Runnable runnable) {
        // Posting always defers the callback, so even the bad-url onFailure runs only after
        // enqueue has returned.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
