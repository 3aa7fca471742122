/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): the open-activity register.
 *
 * How it learns the open activities: an Application.ActivityLifecycleCallbacks registered on the Application
 *  - at once when MyApplication.onCreate calls AppManager.getInstance().register(this)  (the intended way), and
 *  - lazily from the first stand-in call that has a Context (StatusBarUtils.*, StyledDialogUtils.loading) or the
 *    first getInstance() call (the Application is then taken from the running process); an Activity handed to
 *    such a call is added too, so a screen opened before the registration is still known.
 * A new Application (a new Robolectric test) replaces the old one and its list.
 *
 *   getInstance()            the one instance
 *   register(Application)    registers the lifecycle callbacks (idempotent)
 *   appExit()                finishes every open activity, newest first; never System.exit
 *   getActivities()          the open activities, oldest first (a copy)
 */
package com.chaopin.commoncore.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static AppManager instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Application> registeredApp;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            removeActivity(activity);
        }
    };

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        Application app = currentApplication();
        if (app != null) {
            instance.register(app);
        }
        return instance;
    }

    /** Registers the activity callbacks on this Application; call from Application.onCreate. */
    public synchronized void register(Application app) {
        if (app == null) {
            return;
        }
        Application old = registeredApp == null ? null : registeredApp.get();
        if (old == app) {
            return;
        }
        if (old != null) {
            old.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activities.clear();
        registeredApp = new WeakReference<>(app);
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /** Registration from any stand-in call that has a Context; an alive Activity is added as well. */
    public synchronized void watch(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            register((Application) appContext);
        }
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (!a.isFinishing() && !a.isDestroyed()) {
                addActivity(a);
            }
        }
    }

    public synchronized void addActivity(Activity activity) {
        if (activity == null || indexOf(activity) >= 0) {
            return;
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        int i = indexOf(activity);
        if (i >= 0) {
            activities.remove(i);
        }
    }

    public synchronized List<Activity> getActivities() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isDestroyed()) {
                list.add(a);
            }
        }
        return list;
    }

    /** Finishes every open activity (newest first). The process is left running. */
    public void appExit() {
        List<Activity> list = getActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        synchronized (this) {
            activities.clear();
        }
    }

    private int indexOf(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null) {
                activities.remove(i);
            } else if (a == activity) {
                return i;
            }
        }
        return -1;
    }

    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
