package com.android.bendishifushop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动命令（README）：在 Robolectric 里运行本应用。先在本进程起替身服务器，再启动清单里的启动页
 * （或 -Dapp.start 指定的页面），让主线程消息和网络运行，打印到达的每个页面及其可见文字，
 * 并把截图存到 target/screens/。不是测试，平时的测试运行不包含它。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("app.port", 8686));
        System.setProperty("app.api", "http://127.0.0.1:" + server.port() + "/");
        String start = System.getProperty("app.start", "com.android.bendishifushop.ui.SplashActivity");
        if (!start.contains(".")) {
            start = findActivity(start);
        }
        long seconds = Long.getLong("app.seconds", 10);
        File dir = new File("target/screens");
        dir.mkdirs();
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class)).setup().get());
        int shot = 0;
        Object last = null;
        String lastTexts = "";
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                ComponentName component = next.getComponent();
                if (component == null) {
                    System.out.println("[外部] " + next);
                    continue;
                }
                Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
                screens.add(Robolectric.buildActivity(cls, next).setup().get());
            }
            Activity top = null;
            for (Activity a : screens) {
                if (!a.isFinishing() && !a.isDestroyed()) {
                    top = a;
                }
            }
            if (top == null) {
                System.out.println("== 应用已退出");
                break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            Object current = dialog != null && dialog.isShowing() ? dialog : top;
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            String joined = String.join(" | ", texts);
            if (current != last || !joined.equals(lastTexts)) {
                last = current;
                lastTexts = joined;
                String name = current == top ? top.getClass().getSimpleName()
                        : top.getClass().getSimpleName() + "+" + current.getClass().getSimpleName();
                File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
                save(root, png);
                System.out.println("== " + name + " (" + png.getPath() + ")");
                System.out.println("   " + joined);
            }
        }
        server.stop();
    }

    private static String findActivity(String simpleName) throws Exception {
        for (android.content.pm.ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("清单里没有页面 " + simpleName);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
