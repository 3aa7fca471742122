/*
 * Stand-in for the Tencent IM SDK (not served here): the stand-in's own link to the stand-in chat
 * server; it has no counterpart in the SDK. The IM and TUIKit stand-ins keep their state on the
 * server's chat paths ("api/chat/...", see stubs/server/shopserver/ChatService.java) and call them
 * through this class: OkHttp 3 form POSTs to the base URL of the System property "app.api"
 * (default http://127.0.0.1:8686/), one at a time on a background thread, in the order they were
 * asked; the answers are posted on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ChatServerClient {
    /** Error code when the server cannot be reached or answers no JSON. */
    public static final int ERR_NETWORK = -1;
    /** Error code of a call made before TUILogin.login succeeded. */
    public static final int ERR_NOT_LOGIN = -2;
    /** Error code of a call with a missing id or text, refused before it reaches the server. */
    public static final int ERR_INVALID = -3;

    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });

    private ChatServerClient() {
    }

    /** An error answered by the chat server (its code and msg) or met on the way. */
    public static class ChatException extends Exception {
        public final int code;

        public ChatException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** Work done on the background thread; may call {@link #call}. */
    public interface Task<T> {
        T run() throws ChatException;
    }

    /** The server's base URL, read on every call so that a test may set it late. */
    public static String baseUrl() {
        String base = System.getProperty("app.api", "http://127.0.0.1:8686/");
        return base.endsWith("/") ? base : base + "/";
    }

    /** The IM-logged-in user id, or ChatException(ERR_NOT_LOGIN) when nobody is logged in. */
    public static String selfId() throws ChatException {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            throw new ChatException(ERR_NOT_LOGIN, "聊天未登录");
        }
        return self;
    }

    /**
     * Calls one chat path synchronously (background thread only): path like "chat/send", then
     * key, value, key, value... (null values are left out). Answers the reply's data.
     */
    public static Object call(String path, String... keyValues) throws ChatException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                form.add(keyValues[i], keyValues[i + 1]);
            }
        }
        Request request = new Request.Builder().url(baseUrl() + "api/" + path).post(form.build()).build();
        String body;
        int httpCode;
        try (Response response = HTTP.newCall(request).execute()) {
            httpCode = response.code();
            body = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ChatException(ERR_NETWORK, "网络错误: " + e.getMessage());
        }
        JSONObject reply;
        try {
            reply = JSON.parseObject(body);
        } catch (RuntimeException e) {
            reply = null;
        }
        if (reply == null) {
            throw new ChatException(ERR_NETWORK, "服务器错误 " + httpCode);
        }
        int code = reply.getIntValue("code");
        if (code != 200) {
            throw new ChatException(code, reply.getString("msg"));
        }
        return reply.get("data");
    }

    /** Runs the task on the background thread and posts its answer to the callback on the main thread. */
    public static <T> void run(Task<T> task, V2TIMValueCallback<T> callback) {
        WORKER.execute(() -> {
            T value;
            try {
                value = task.run();
            } catch (ChatException e) {
                post(() -> {
                    if (callback != null) {
                        callback.onError(e.code, e.getMessage());
                    }
                });
                return;
            } catch (RuntimeException e) {
                post(() -> {
                    if (callback != null) {
                        callback.onError(ERR_NETWORK, String.valueOf(e.getMessage()));
                    }
                });
                return;
            }
            post(() -> {
                if (callback != null) {
                    callback.onSuccess(value);
                }
            });
        });
    }

    /** Same as {@link #run(Task, V2TIMValueCallback)} for a callback that answers nothing. */
    public static void run(Task<?> task, V2TIMCallback callback) {
        Task<Object> anyTask = task::run;
        run(anyTask, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
