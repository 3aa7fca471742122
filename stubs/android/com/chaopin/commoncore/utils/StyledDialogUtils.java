/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): a loading dialog on QMUI's
 * QMUITipDialog (icon "loading", word "加载中").
 *   getInstance().loading(Context)  shows it over that Activity (one dialog at a time; a second call while it shows
 *                                   keeps the one shown)
 *   getInstance().dismissLoading()  hides it
 * Both may be called from any thread: off the main thread the work is posted to the main looper; on the main thread
 * it runs at once. Nothing is shown over a finishing or destroyed Activity.
 */
package com.chaopin.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class StyledDialogUtils {

    private static StyledDialogUtils instance;

    private QMUITipDialog dialog;
    private Context dialogContext;

    private StyledDialogUtils() {
    }

    public static synchronized StyledDialogUtils getInstance() {
        if (instance == null) {
            instance = new StyledDialogUtils();
        }
        return instance;
    }

    public void loading(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showNow(context);
            }
        });
    }

    public void dismissLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    /** true while the loading dialog shows (for tests) */
    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    private void showNow(Context context) {
        if (context == null || !ImageUtils.isAlive(context)) {
            return;
        }
        AppManager.getInstance().watch(context);
        if (dialog != null && dialog.isShowing() && dialogContext == context) {
            return;
        }
        dismissNow();
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create();
        dialogContext = context;
        dialog.show();
    }

    private void dismissNow() {
        if (dialog != null) {
            try {
                if (dialog.isShowing() && (!(dialogContext instanceof Activity)
                        || !((Activity) dialogContext).isDestroyed())) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window was already gone with its Activity
            }
        }
        dialog = null;
        dialogContext = null;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
