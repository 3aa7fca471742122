/*
 * Decides where the app goes at launch. On the first run, while the stored first-run flag is
 * empty, a privacy dialog is shown. Accepting it saves the flag and routes at once, and dismissing
 * it closes the splash. On later runs routing is posted on the activity's Handler. Routing sends
 * users for whom LoginCheckUtils.check() is true to code login. Otherwise it asks the server for
 * the shop's review status and opens the matching screen, and a rejected status first triggers a
 * second request for the reason.
 */
package com.android.bendishifushop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.activity.CodeLoginActivity;
import com.android.bendishifushop.ui.home.activity.ReviewResultActivity;
import com.android.bendishifushop.ui.home.activity.TenantsActivity;
import com.android.bendishifushop.utils.LoginCheckUtils;
import com.android.bendishifushop.widget.dialog.DialogPrivacy;
import com.android.bendishifushop.widget.progressbar.CircleProgressbar;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity {

    private ImageView mIvSplash;
    private CircleProgressbar mCircleProgressbar;
    private Context mContext;
    private String type;
    private String isFirst;
    private String activityId;
    private String merchartStatus;
    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the main thread
     * during activity construction, so the delayed routing runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        setStatusBar();
        mIvSplash = findViewById(R.id.iv_splash);
        mCircleProgressbar = findViewById(R.id.circle_progress_bar);
        // An empty first-run flag means the privacy dialog has not been accepted yet, and a flag
        // of "1" is what the accept path stores.
        isFirst = MyApplication.mPreferenceProvider.getIsFirst();
        merchartStatus = MyApplication.mPreferenceProvider.getMerchartStatus();


        if (StringUtils.isEmpty(isFirst)) {
            DialogPrivacy privacy = new DialogPrivacy(mContext);
            privacy.show();
            privacy.setOnClickListener(new DialogPrivacy.OnClick() {
                @Override
                public void setOnClick() {
                    // 记住已同意, 以后启动不再弹出
                    MyApplication.mPreferenceProvider.setIsFirst("1");
                    // Accepting routes immediately, skipping the 2000 ms wait used on later
                    // launches.
                    toMainPager();
                    finish();
                }

                @Override
                public void setDismiss() {
                    // Declining closes the splash without saving the flag, so the dialog appears
                    // again on the next launch.
                    finish();
                }
            });
        } else {
            // On later launches the splash stays for 2000 ms before routing; the task is cancelled
            // in onDestroy if the activity finishes earlier.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    toMainPager();
                }
            }, 2000);
        }
    }

    private void toMainPager() {
        // The user is sent to code login when check() returns true; only a false result leads to
        // the review-status request.
        if (LoginCheckUtils.check()) {
            startActivity(new Intent(mContext, CodeLoginActivity.class));
            finish();
        } else {
            getStatus();
        }
    }

    private void getStatus() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_EXAMINE_STATUS).get()
                .build()
                .enqueue((Activity) mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // String.valueOf turns a null data into the text "null", which matches
                        // none of the branches below.
                        String status = String.valueOf(data);
                        // This bundle carries the raw status and is passed only to the
                        // under-review screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("status", status);

                        // Statuses are compared as text, e.g. a data value whose text is "10"
                        // opens MainActivity.
                        if (status.equals("-1")) {
                            //开店
                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("data", "zc");
                            // TenantsActivity receives only the extra "data" with value "zc", not
                            // the status.
                            MyApplication.openActivity(mContext, TenantsActivity.class, dataBundle);
                        } else if (status.equals("10")) {
                            //首页
                            MyApplication.openActivity(mContext, MainActivity.class);
                        } else if (status.equals("20")) {
                            //不通过
                            getReason();
                        } else if (status.equals("0")) {
                            //审核中
                            MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                        }
                        // Runs after every branch, including the one that only starts getReason,
                        // whose callbacks arrive after this call.
                        finish();
                    }

                    // Errors and network failures show a message and lead to the code login screen.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtils.show(mContext, errorMsg);
                        startActivity(new Intent(mContext, CodeLoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后重试");
                        startActivity(new Intent(mContext, CodeLoginActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Fetches the rejection reason and opens the result screen with status "20" and that reason;
     * if the request fails, the result screen opens without a reason and asks for it again.
     */
    private void getReason() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_REFUND_REASON)
                .get().build()
                .enqueue((Activity) mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        Bundle bundle = new Bundle();
                        // A null reason reaches the result screen as the text "null".
                        bundle.putString("reason", String.valueOf(data));
                        bundle.putString("status", "20");
                        MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "20");
                        MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "20");
                        MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token makes removeCallbacksAndMessages drop every pending runnable and message on
        // this Handler, not just one.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets a transparent status bar and turns on light status bar mode, repeating the color call
     * that onCreate makes just before calling this method.
     */
    protected void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
