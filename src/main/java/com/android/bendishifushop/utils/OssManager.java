/*
 * Uploads one local file as one object through the OSS SDK. Builder gathers the credentials,
 * bucket, object key and file path. push() then builds a fresh client and sends an asynchronous
 * put. Progress updates and the final result are posted to the main looper. The listener fields
 * are read only when each posted runnable runs, so listeners set shortly after push() still get
 * called. Each instance describes a single upload, so a new Builder is needed for each different
 * file.
 */
package com.android.bendishifushop.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.bendishifushop.api.NetUrlUtils;

/**
 * 阿里云 OSS 上传 (用 OSS SDK)。
 * <p>
 * 上传发到 NetUrlUtils.BASEURL 所指的服务器 (路径风格: PUT BASEURL/&lt;bucket&gt;/&lt;objectKey&gt;),
 * 存到调用方给的 bucket; 调用方给的 endPoint 只记录在日志里。
 * 回调在主线程; 监听可以在 push() 之后再设置, 回调时才去取。
 */
public class OssManager {

    private static final String TAG = "OssManager";

    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String bucketName;
    private final String endPoint;
    private final String objectKey;
    private final String localFilePath;

    /**
     * These fields are volatile because the setters may run on any thread, while the posted
     * runnables read them on the main thread.
     */
    private volatile OnPushProgressListener pushProgressListener;
    private volatile OnPushStateListener pushStateListener;

    private OssManager(Builder builder) {
        // Keeps the application context where there is one, so a pending upload does not hold an
        // Activity. The Builder's context must not be null, or this line throws.
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.accessKeyId = builder.accessKeyId;
        this.accessKeySecret = builder.accessKeySecret;
        this.bucketName = builder.bucketName;
        this.endPoint = builder.endPoint;
        this.objectKey = builder.objectKey;
        this.localFilePath = builder.localFilePath;
    }

    /**
     * build() runs no checks. Any value left unset stays null and is passed to the SDK as it is.
     */
    public static class Builder {
        private final Context context;
        private String accessKeyId;
        private String accessKeySecret;
        private String bucketName;
        private String endPoint;
        private String objectKey;
        private String localFilePath;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder accessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder bucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder objectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public Builder localFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
            return this;
        }

        public OssManager build() {
            return new OssManager(this);
        }
    }

    /**
     * 异步上传 localFilePath 到 objectKey
     */
    public void push() {
        // The server address is worked out again on each push, so a changed NetUrlUtils.BASEURL
        // applies to the next upload.
        String serverEndpoint = serverEndpoint();
        Log.d(TAG, "push " + localFilePath + " -> " + serverEndpoint + "/" + bucketName + "/" + objectKey
                + " (caller: " + endPoint + ")");

        // Path-style access puts the bucket in the URL path rather than the host name. HttpDNS is
        // off, so the host is resolved normally. With zero retries, one failed attempt goes
        // straight to onFailure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        conf.setHttpDnsEnable(false);
        conf.setMaxErrorRetry(0);
        // Empty or null keys are replaced with "-" before the credential provider is built, so it
        // always receives non-empty strings.
        OSSClient client = new OSSClient(context, serverEndpoint,
                new OSSPlainTextAKSKCredentialProvider(nonEmpty(accessKeyId), nonEmpty(accessKeySecret)), conf);

        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localFilePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                // The SDK reports progress on its own thread, so each update is posted to the main
                // thread. Updates that arrive while no progress listener is set are dropped.
                runOnMain(() -> {
                    OnPushProgressListener listener = pushProgressListener;
                    if (listener != null) {
                        listener.onProgress(putObjectRequest, currentSize, totalSize);
                    }
                });
            }
        });
        // Both outcomes go through deliverState, which means the state listener is called on the
        // main thread even though the SDK calls back on a worker thread.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                deliverState(0, listener -> listener.onSuccess(putObjectRequest, result));
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                  ServiceException serviceException) {
                Log.w(TAG, "push failed: " + clientException + " / " + serviceException);
                deliverState(0, listener -> listener.onFailure(putObjectRequest, clientException, serviceException));
            }
        });
    }

    /**
     * Holds the call to make (success or failure) so deliverState can retry it without knowing
     * which outcome it is.
     */
    private interface StateCall {
        void call(OnPushStateListener listener);
    }

    /**
     * 在主线程把结果交给状态监听; 监听还没设置时 (push 在后台线程调用的情况) 稍等再试
     */
    private void deliverState(int tries, StateCall stateCall) {
        // The listener is re-read on every attempt. Attempt 0 is posted at once, and attempts 1 to
        // 20 each follow 50 ms apart. That allows about 1000 ms for a listener to appear; after
        // that the result is dropped without a call.
        Runnable runnable = () -> {
            OnPushStateListener listener = pushStateListener;
            if (listener != null) {
                stateCall.call(listener);
            } else if (tries < 20) {
                deliverState(tries + 1, stateCall);
            }
        };
        // Only the first attempt skips the delay, so a listener that is already set hears the
        // result without the 50 ms wait.
        if (tries == 0) {
            runOnMain(runnable);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(runnable, 50);
        }
    }

    /** BASEURL 去掉末尾的 "/", 例如 http://127.0.0.1:8686 */
    private static String serverEndpoint() {
        String base = NetUrlUtils.BASEURL;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    private static String nonEmpty(String value) {
        // Both null and "" become "-". Any other value passes through unchanged.
        return value == null || value.isEmpty() ? "-" : value;
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setPushProgressListener(OnPushProgressListener pushProgressListener) {
        this.pushProgressListener = pushProgressListener;
    }

    public void setPushStateListener(OnPushStateListener pushStateListener) {
        this.pushStateListener = pushStateListener;
    }

    /**
     * 上传进度
     */
    public interface OnPushProgressListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    /**
     * 上传结果
     */
    public interface OnPushStateListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
