/*
 * Runs the whole app inside Robolectric as a scripted walkthrough. launch() starts a ShopServer,
 * publishes its address in the app.api property, builds the first activity, then alternates run()
 * with the steps given in app.steps. run() drives the main looper in short slices; it turns
 * started intents into new Screens with open(), retires finished ones with close(), and prints and
 * screenshots whenever the topmost window changes. The screens list is the back stack with its top
 * at the end; root, name, last, lastTexts and png carry what run() last saw over to print() and
 * step().
 */
package com.android.bendishifushop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动命令（README）：在 Robolectric 里运行本应用。先在本进程起替身服务器，再启动清单里的启动页
 * （或 -Dapp.start 指定的页面），让主线程消息和网络运行，打印到达的每个页面及其可见文字，
 * 并把截图存到 target/screens/。页面按 Android 的生命周期运行：打开新页面时下面的页面暂停、停止；上面的页面结束时
 * 把结果交给用 startActivityForResult 打开它的页面，下面的页面重新开始并恢复，结束的页面被销毁。
 * 屏幕是手机大小（360×760 dp）。不是测试，平时的测试运行不包含它。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppLauncher {

    /** 一个打开着的页面：它的控制器、打开它的页面和请求码（小于 0：不要结果）。 */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Null for the first screen; close() checks that it is the screen directly below before
         * handing a result back.
         */
        final Screen opener;
        /**
         * The intent and request code that started this screen; null for the first screen, which
         * never has a result to return.
         */
        final IntentForResult started;

        Screen(ActivityController<? extends Activity> controller, Screen opener, IntentForResult started) {
            this.controller = controller;
            this.opener = opener;
            this.started = started;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Relative to the working directory; launch() creates it before the first screenshot.
     */
    private final File dir = new File("target/screens");
    /**
     * Back stack of open activities; the last element is the top.
     */
    private final List<Screen> screens = new ArrayList<>();
    /**
     * Counter for screenshot file names, so the files sort in the order the windows were reached.
     */
    private int shot;
    /**
     * The window last printed, compared by identity, so a new dialog or popup instance counts as a
     * change.
     */
    private Object last;
    private String lastTexts = "";
    /**
     * The current screenshot file; print() writes over it while the visible text stays the same,
     * and save() does nothing while it is still null.
     */
    private File png;
    /**
     * View tree of the top window chosen by run(); print(), click() and step() all search it.
     */
    private View root;
    private String name;
    /**
     * The last typed value that looks like a mobile number; code: steps ask the server for the
     * code sent to it.
     */
    private String phone = "";

    @Test
    public void launch() throws Exception {
        // The port comes from -Dapp.port, or 8686 if unset.
        ShopServer server = ShopServer.start(Integer.getInteger("app.port", 8686));
        System.setProperty("app.api", "http://127.0.0.1:" + server.port() + "/");
        String start = System.getProperty("app.start", "com.android.bendishifushop.ui.SplashActivity");
        // A name without a dot is taken as a simple class name and looked up in the manifest, e.g.
        // SplashActivity resolves to the registered name ending in .SplashActivity.
        if (!start.contains(".")) {
            start = findActivity(start);
        }
        // Only the first run uses this length; every later step gets four seconds.
        long seconds = Long.getLong("app.seconds", 10);
        dir.mkdirs();
        // setup() takes the activity through create, start and resume; it has no opener and no
        // request, so it never receives a result.
        screens.add(new Screen(Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class)).setup(),
                null, null));
        run(seconds);
        // -Dapp.steps="click:同意;type:请输入手机号=13800138000;click:获取验证码;code:请输入验证码;back"
        for (String step : System.getProperty("app.steps", "").split(";")) {
            // An unset property splits into one empty string, which this check skips; once the app
            // has exited, every remaining step is skipped too.
            if (step.trim().isEmpty() || screens.isEmpty()) {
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
        // Each iteration advances the looper's clock by 100 ms and then sleeps 50 ms of real time,
        // so background network threads can post their replies before the next slice.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            // New screens are pushed before finished ones are closed. An activity that starts
            // another and finishes in the same slice is therefore paused and stopped by open(),
            // then destroyed by close() as a buried screen, without being resumed again.
            for (IntentForResult next : started()) {
                open(next);
            }
            close();
            if (screens.isEmpty()) {
                System.out.println("== 应用已退出");
                return;
            }
            Activity top = top().activity();
            // 最上面是弹出的菜单（PopupWindow）、对话框或页面本身
            Dialog dialog = ShadowDialog.getLatestDialog();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A showing popup wins over a showing dialog, which wins over the activity; only the
            // most recent dialog and popup are considered.
            Object current = popup != null && popup.isShowing() ? popup
                    : dialog != null && dialog.isShowing() ? dialog : top;
            root = current == popup ? popup.getContentView()
                    : current == dialog ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            // A change is printed at once; otherwise the window is printed again only when the
            // time runs out.
            if (current != last) {
                last = current;
                name = top.getClass().getSimpleName() + (current != top ? "+" + current.getClass().getSimpleName() : "");
                print();
            }
        }
        // This final pass catches text that changed on the same window during the run; if nothing
        // changed, it only refreshes the screenshot.
        print();
    }

    /** 刚被启动的页面（带请求码），按启动的先后。 */
    private static List<IntentForResult> started() {
        List<IntentForResult> started = new ArrayList<>();
        IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            // Inserting at the front reverses the order the shadow hands the intents out in, e.g.
            // popped C, B, A gives [A, B, C].
            started.add(0, next);
        }
        // Clears the remaining record of started activities, so the next call starts from an empty
        // queue.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return started;
    }

    private Screen top() {
        return screens.get(screens.size() - 1);
    }

    /** 打开一个页面：最上面的页面暂停，新页面创建、开始、恢复，原来的页面停止。 */
    private void open(IntentForResult next) throws Exception {
        ComponentName component = next.intent.getComponent();
        // Intents without an explicit component are only printed; nothing is pushed, and the
        // current top keeps running.
        if (component == null) {
            System.out.println("[外部] " + next.intent);
            return;
        }
        Screen below = screens.isEmpty() ? null : top();
        if (below != null) {
            // Same order as Android: the old top pauses, the new activity is created, started and
            // resumed, and only then is the old one stopped.
            below.controller.pause();
        }
        Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // The new screen remembers below and the request, so close() can later deliver its result.
        screens.add(new Screen(Robolectric.buildActivity(cls, next.intent).setup(), below, next));
        if (below != null) {
            below.controller.stop();
        }
    }

    /**
     * 销毁结束了的页面。最上面的页面结束时先暂停，它的结果交给打开它的页面（若是为结果打开的），
     * 下面第一个没结束的页面重新开始、恢复，结束的页面再停止、销毁；下面的页面早已停止，直接销毁。
     */
    private void close() {
        Screen top = top();
        // Only the top gets the full sequence; screens under it were already stopped by open().
        boolean finished = top.activity().isFinishing();
        if (finished) {
            top.controller.pause();
        }
        // Iterates over a copy because matching screens are removed from the list.
        for (Screen screen : new ArrayList<>(screens)) {
            if (screen != top && screen.activity().isFinishing()) {
                screens.remove(screen);
                screen.controller.destroy();
            }
        }
        // If the top is still running, only finished screens beneath it are removed.
        if (!finished) {
            return;
        }
        screens.remove(top);
        if (!screens.isEmpty()) {
            Screen below = top();
            // restart() followed by resume() brings the newly exposed screen back to the
            // foreground; the result is delivered between the two, before resume, as Android does.
            below.controller.restart();
            // A result goes back only when the screen now on top opened this one with a
            // non-negative request code. If that opener had finished and was removed, or the
            // activity was started without a request code, nothing is delivered.
            if (top.opener == below && top.started.requestCode >= 0) {
                shadowOf(below.activity()).receiveResult(top.started.intent,
                        shadowOf(top.activity()).getResultCode(), shadowOf(top.activity()).getResultIntent());
            }
            below.controller.resume();
        }
        // The finished screen is stopped and destroyed last, after its result code and intent have
        // been read.
        top.controller.stop().destroy();
    }

    /** 打印当前页面的可见文字并截图；文字没变就不重复打印，只把上一张截图换成现在的样子（如刚载入的图片）。 */
    private void print() throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String joined = String.join(" | ", texts);
        // When the text is the same, the screenshot is rewritten in place (for instance once an
        // image has loaded) and nothing is printed.
        if (joined.equals(lastTexts)) {
            save(root, png);
            return;
        }
        lastTexts = joined;
        // For example, the third new screenshot, taken on SplashActivity, is named
        // 03-SplashActivity.png.
        png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        save(root, png);
        System.out.println("== " + name + " (" + png.getPath() + ")");
        System.out.println("   " + joined);
    }

    /**
     * 一步操作：click:文字（或 click:#id名）、type:提示=内容、code:提示（填入最近发给所填手机号的验证码）、
     * pick:文字或#id名=文件[,文件…]（点它打开相册，在相册里选这些文件）、server:后台命令、back。
     */
    private void step(ShopServer server, String step) throws Exception {
        // For type:Code=1234, arg is Code=1234, key is Code and value is 1234. Without '=',
        // indexOf gives -1, so value is all of arg; a step without ':', such as back, gets an
        // empty arg.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.substring(arg.indexOf('=') + 1);
        if (step.startsWith("click:")) {
            click(key);
        } else if (step.startsWith("pick:")) {
            pick(key, value.split(","));
        } else if (step.startsWith("server:")) {
            server.command(arg);
        } else if (step.startsWith("type:") || step.startsWith("code:")) {
            // phone is whatever number an earlier type: step filled in; a null code means the
            // server has none for it.
            String text = step.startsWith("code:") ? server.smsCode(phone) : value;
            // Inputs are found by their hint, and only EditTexts match, so the cast below holds.
            View view = find(root, key, true);
            if (view == null || text == null) {
                System.out.println(view == null ? "   找不到输入框 " + key : "   没有发给 " + phone + " 的验证码");
            } else {
                ((EditText) view).setText(text);
                // Eleven digits starting with 1, such as 13800138000, are remembered for later
                // code: steps.
                if (text.matches("1\\d{10}")) {
                    phone = text;
                }
            }
        } else if (step.equals("back")) {
            // Calls onBackPressed directly; any finish it causes is picked up by close() in the
            // next run().
            top().activity().onBackPressed();
        } else {
            System.out.println("   不认识的操作 " + step);
        }
    }

    /** 点文字为 what（或 #id名）的视图（或包着它的可点的视图），点到了就为 true。 */
    private boolean click(String what) {
        // #name is resolved through the id resources of the app's package; anything else is
        // matched on visible text.
        View view = what.startsWith("#") ? root.findViewById(root.getResources()
                .getIdentifier(what.substring(1), "id", root.getContext().getPackageName())) : find(root, what, false);
        // Climbs to the nearest clickable ancestor, so naming a label inside a clickable row
        // clicks the row. The walk ends with null at the top of the tree, whose parent is not a
        // View.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            System.out.println("   找不到可点的 " + what);
            return false;
        }
        // The boolean result tells only whether a clickable view was found, not what the click
        // did.
        view.performClick();
        return true;
    }

    /** 点 what 打开相册（PictureSelector），不运行相册页，像在相册里选了这些文件那样回答（.mp4 是视频）。 */
    private void pick(String what, String[] paths) throws Exception {
        // Resetting PictureSelector's click timestamp and listener lets this click open the
        // gallery again. A non-null listener afterwards then proves that it did.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        PictureSelectionConfig.listener = null;
        if (!click(what)) {
            return;
        }
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        boolean gallery = false;
        // Gallery activities are consumed without being run; any other intent the click started is
        // opened normally.
        for (IntentForResult next : started()) {
            if (next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
                gallery = true;
            } else {
                open(next);
            }
        }
        if (listener == null || !gallery) {
            System.out.println("   " + what + " 没有打开相册");
            return;
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path.trim()).getAbsoluteFile();
            // Every path must name an existing file; the first missing one aborts the pick before
            // the listener is called.
            if (!file.isFile()) {
                System.out.println("   没有文件 " + file);
                return;
            }
            result.add(media(file));
        }
        // Calls the listener directly, as the gallery would after a selection.
        listener.onResult(result);
    }

    /** 在相册里选中的这个文件（.mp4 是视频）；测试回答相册时也用它。 */
    static LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // Only a lowercase .mp4 ending counts as video; any other file, a .png included, is
        // reported as image/jpeg.
        media.setMimeType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        return media;
    }

    /**
     * Depth-first search that returns the first match in child order and skips subtrees that are
     * not shown. With hint set, it compares the trimmed hint and accepts only EditTexts; otherwise
     * it compares the trimmed text of any TextView.
     */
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
            // Matches on a dot plus the name, so SplashActivity does not match MySplashActivity;
            // the first manifest entry that matches wins.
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
            // An empty input is listed by its hint in brackets, e.g. [Phone].
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                // Line breaks become spaces so each print stays on one output line.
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
        // Nothing is saved before the first screenshot file exists or while the view has not been
        // laid out.
        if (png == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The white background keeps transparent parts, such as a popup's content view, from
        // coming out transparent in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
