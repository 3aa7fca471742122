/*
 * Shared base for the Robolectric tests. A static ShopServer on a free port is started when the
 * class loads, and its address is put into app.api. Before each test, the ButterKnife and
 * PictureSelector click guards are reset. Tests build activities with start() and follow(), drive
 * the main looper with tap(), waitFor() and settle() while network replies arrive, and prepare
 * data by posting straight to the server with OkHttp; for example, loginNewMerchant() fetches a
 * code and logs in.
 */
package com.android.bendishifushop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.android.bendishifushop.utils.LoginCheckUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试的公共部分：本进程的替身服务器（空闲端口，app.api 指向它）、等待网络回包时推进主线程、
 * 登录一个新商家、跟随页面跳转。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Port 0 lets the server take a free port, which port() then reports; because the field is
     * static, one server serves every test sharing this loaded class.
     */
    protected static final ShopServer server = ShopServer.start(0);
    /**
     * Counts newPhone() calls, keeping the numbers from one run distinct.
     */
    private static int phones;

    static {
        System.setProperty("app.api", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * ButterKnife 的防连点是一个静态开关，由主线程上的一条消息复位；Robolectric 在测试之间清掉主线程上没处理的
     * 消息，开关就可能一直关着，之后的测试里 ButterKnife 绑定的点击都不起作用。相册（PictureSelector）也在
     * 800ms 内只打开一次，否则结果还交给上一个测试的页面。每个测试开始时都复位。
     */
    @Before
    public void resetClickDebounce() throws ReflectiveOperationException {
        // ButterKnife's private static flag, reached by reflection.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        allowGallery();
    }

    private static void allowGallery() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // With the timestamp at 0, the 800 ms check passes at once. Clearing the listener means a
        // non-null listener after a tap proves the tap opened the gallery.
        last.setLong(null, 0L);
        PictureSelectionConfig.listener = null;
    }

    /** 点 opener 打开相册（相册页本身不在这里运行），用这些文件回答相册的结果监听（.mp4 是视频）。 */
    protected static void pick(android.view.View opener, File... files) {
        try {
            allowGallery();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Asserts that the click reached a listener, then runs the main looper until idle.
        tap(opener);
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        org.junit.Assert.assertNotNull("没有打开相册", listener);
        // The gallery intent is consumed here and never run; the assertion message is the class
        // name that was actually started.
        Intent gallery = nextStarted();
        org.junit.Assert.assertTrue(gallery.getComponent().getClassName(),
                gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            result.add(AppLauncher.media(file));
        }
        // The result goes straight to the listener on the test thread.
        listener.onResult(result);
    }

    /** 测试生成的文件，内容是 "测试文件 " + name。 */
    protected static File file(String name) {
        // The nanoTime prefix keeps names in the app's cache directory unique between calls.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + "-" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("测试文件 " + name).getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** 点一下，再让主线程处理完（ButterKnife 的防连点开关也由此复位）。 */
    protected static void tap(android.view.View view) {
        // performClick() returns true only when a click listener ran, so a view without one fails
        // here.
        org.junit.Assert.assertTrue(view.performClick());
        // idle() runs every task due on the main looper, including the message that re-enables
        // ButterKnife clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 推进主线程，直到条件成立（网络回包在主线程回调）。 */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Allows up to ten seconds of real time. Each round advances the looper clock by 10 ms,
        // checks the condition, then sleeps 20 ms so network threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when the condition never held; fail() throws an AssertionError naming what
        // was awaited.
        fail("等待超时: " + what);
    }

    /** 让已发出的请求回来并在主线程处理完。 */
    protected static void settle() {
        // Unlike waitFor() there is no condition: it always spends about 400 ms of real time in
        // the same idle-and-sleep rounds.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String newPhone() {
        // Eleven digits: 139, then four digits of nanoTime, then four of the counter, e.g.
        // nanoTime ending in 0512 on the first call gives 13905120001.
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++phones);
    }

    /** 直接向服务器请求验证码并用它登录（注册）一个新商家，登录信息存到 App 里。 */
    protected static LoginInfoBean loginNewMerchant(String phone) {
        // Asks the server to issue a code first, so smsCode(phone) has one to return for the login
        // request.
        post(NetUrlUtils.GET_AUTH_CODE, "phone", phone, "event", "1");
        JSONObject data = post(NetUrlUtils.CODE_LOGIN, "phone", phone, "captcha", server.smsCode(phone), "event", "1")
                .getJSONObject("data");
        LoginInfoBean bean = data.toJavaObject(LoginInfoBean.class);
        LoginCheckUtils.saveLoginInfo(bean);
        return bean;
    }

    /** 登录一个已审核通过的新商家。 */
    protected static LoginInfoBean loginApprovedMerchant() {
        String phone = newPhone();
        LoginInfoBean bean = loginNewMerchant(phone);
        // Posts the settle form with the new merchant's token passed explicitly, then has the
        // server approve that phone.
        postAs(NetUrlUtils.SUBMIT_SETTLE, bean.getToken(), "companyName", "测试建材有限公司",
                "enterpriseQualification", NetUrlUtils.BASEURL_OSS + "yyzz.jpg", "realName", "张三",
                "bussinessIdcardNum", "330102199001011234", "bussinessIdcardFront", NetUrlUtils.BASEURL_OSS + "a.jpg",
                "bussinessIdcardBlock", NetUrlUtils.BASEURL_OSS + "b.jpg", "shopName", "张三建材");
        server.approve(phone);
        return bean;
    }

    /** 让 App 存的登录失效 (服务器回 401 "登录已失效，请重新登录"), 返回原来的 token 以便恢复 */
    protected static String expireLogin() {
        String token = MyApplication.mPreferenceProvider.getToken();
        // The caller must put the returned token back with setToken once done, or the rest of the
        // test keeps sending the invalid one.
        MyApplication.mPreferenceProvider.setToken("expired-token");
        return token;
    }

    /** 桶里的文件内容 */
    protected static String download(String url) {
        // A plain GET; any IOException becomes an AssertionError, so the calling test fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static JSONObject post(String url, String... params) {
        // Sends the token currently stored in the app.
        return postAs(url, MyApplication.mPreferenceProvider.getToken(), params);
    }

    private static JSONObject postAs(String url, String token, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        // params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        // The token header is left out when there is no token, as for a logged-out user.
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is parsed as JSON whatever the HTTP status.
            return JSONObject.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() creates, starts and resumes the activity; extras may be null.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs work as in postAs, name then value, and every value is stored as a string.
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    /** 下一个被启动的页面的 Intent（没有则失败）。 */
    protected static Intent nextStarted() {
        // Pops the next recorded intent, so each one is returned only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("没有启动新页面");
        }
        return intent;
    }

    /** 启动下一个被打开的页面，如同系统那样。 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the new activity without pausing or stopping the one that started it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
