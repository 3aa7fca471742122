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

    private final File dir = new File("target/screens");
    private final List<Activity> screens = new ArrayList<>();
    private int shot;
    private Object last;
    private String lastTexts = "";
    private View root;
    private String name;
    private String phone = "";

    @Test
    public void launch() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("app.port", 8686));
        System.setProperty("app.api", "http://127.0.0.1:" + server.port() + "/");
        String start = System.getProperty("app.start", "com.android.bendishifushop.ui.SplashActivity");
        if (!start.contains(".")) {
            start = findActivity(start);
        }
        long seconds = Long.getLong("app.seconds", 10);
        dir.mkdirs();
        screens.add(Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class)).setup().get());
        run(seconds);
        // -Dapp.steps="click:同意;type:请输入手机号=13800138000;click:获取验证码;code:请输入验证码;back"
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            System.out.println(">> " + step.trim());
            step(server, step.trim());
            run(4);
        }
        server.stop();
    }

    /** 让主线程和网络运行若干秒，跟随新打开的页面；换了页面时和运行结束时打印并截图。 */
    private void run(long seconds) throws Exception {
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
                return;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean onDialog = dialog != null && dialog.isShowing();
            root = onDialog ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            Object current = onDialog ? dialog : top;
            if (current != last) {
                last = current;
                name = top.getClass().getSimpleName() + (onDialog ? "+" + dialog.getClass().getSimpleName() : "");
                print();
            }
        }
        print();
    }

    /** 打印当前页面的可见文字并截图（文字没变就不重复）。 */
    private void print() throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String joined = String.join(" | ", texts);
        if (!joined.equals(lastTexts)) {
            lastTexts = joined;
            File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
            save(root, png);
            System.out.println("== " + name + " (" + png.getPath() + ")");
            System.out.println("   " + joined);
        }
    }

    /** 一步操作：click:文字（或 click:#id名）、type:提示=内容、code:提示（填入最近发给所填手机号的验证码）、back。 */
    private void step(ShopServer server, String step) {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View view = arg.startsWith("#") ? root.findViewById(root.getResources()
                    .getIdentifier(arg.substring(1), "id", root.getContext().getPackageName())) : find(root, arg, false);
            while (view != null && !view.isClickable()) {
                view = (View) view.getParent();
            }
            if (view == null) {
                System.out.println("   找不到可点的 " + arg);
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type:") || step.startsWith("code:")) {
            String hint = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String text = step.startsWith("code:") ? server.smsCode(phone) : arg.substring(arg.indexOf('=') + 1);
            View view = find(root, hint, true);
            if (view == null) {
                System.out.println("   找不到输入框 " + hint);
            } else {
                ((EditText) view).setText(text);
                if (text.matches("1\\d{10}")) {
                    phone = text;
                }
            }
        } else if (step.equals("back")) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (!screens.get(i).isFinishing()) {
                    screens.get(i).onBackPressed();
                    break;
                }
            }
        }
    }

    private static View find(View view, String text, boolean hint) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            CharSequence value = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (value != null && value.toString().trim().equals(text) && (!hint || view instanceof EditText)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
