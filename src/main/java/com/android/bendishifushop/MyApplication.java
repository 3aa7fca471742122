/*
 * Provides process-wide helpers: a static preference store, the Application instance saved in
 * onCreate, and static methods that build and start activity intents. getAppContext prefers the
 * Application returned by ActivityThread and falls back to the saved instance.
 */
package com.android.bendishifushop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.bendishifushop.utils.PreferenceProvider;
import com.chaopin.commoncore.utils.AppManager;
import com.zzhoujay.richtext.RichText;

/**
 * 应用入口: 本地存储和打开页面的公共方法
 */
public class MyApplication extends Application {

    /** 本地存储 (登录信息、首次启动标记), 随时可用, 不依赖 onCreate 的先后 */
    public static PreferenceProvider mPreferenceProvider = new PreferenceProvider();

    private static Application sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved first, so the fallback in getAppContext works from this point on.
        sApp = this;
        // 记录打开的页面, 退出应用时逐个关闭
        AppManager.getInstance().register(this);
        // 富文本的缓存目录
        RichText.initCacheDir(this);
    }

    /**
     * 当前进程的 Application; 还没走到 onCreate 时(例如测试里)从 ActivityThread 取
     */
    public static Context getAppContext() {
        Application app = currentApplication();
        // If reflection fails and onCreate has not run yet, this returns null.
        return app != null ? app : sApp;
    }

    private static Application currentApplication() {
        // Calls a hidden framework method by reflection. Any failure, such as a missing class or
        // method or a bad cast, is caught and turns into null.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    /**
     * 打开页面, bundle 作为 intent 的 extras
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the Application, has no task of its own, so starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adds no extras and no new-task flag, so the caller must be an Activity. The result comes
     * back to its onActivityResult with requestCode.
     */
    public static void openActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent, requestCode);
    }
}
