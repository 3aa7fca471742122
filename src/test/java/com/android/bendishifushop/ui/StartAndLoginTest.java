/*
 * Covers launch and login: the splash privacy dialog, routing by login and review state, SMS-code,
 * password and WeChat login, registration, agreement pages and the review result page. launch()
 * marks the privacy prompt accepted, builds SplashActivity, advances the clock past its delay and
 * returns the intent it started; codeLogin() and pwdLogin() build the login pages from that.
 * Server state is prepared with post() calls and the inherited `server` helper before the screen
 * is opened, using a fresh number from newPhone() per test. The WeChat identity is set through
 * "app.wechat.*" system properties, cleared after each test, and installWechat() registers the
 * WeChat package so the install check passes.
 */
package com.android.bendishifushop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.home.activity.BindPhoneActivity;
import com.android.bendishifushop.ui.home.activity.CodeLoginActivity;
import com.android.bendishifushop.ui.home.activity.PwdLoginActivity;
import com.android.bendishifushop.ui.home.activity.RegisterActivity;
import com.android.bendishifushop.ui.home.activity.ReviewResultActivity;
import com.android.bendishifushop.ui.home.activity.TenantsActivity;
import com.android.bendishifushop.ui.mine.activity.RichTextActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动、登录: 隐私协议、按登录和审核状态分流、验证码 / 密码 / 微信登录、注册、协议、审核结果
 */
public class StartAndLoginTest extends AppTestCase {

    @After
    public void clearWechat() {
        // System properties outlive a test, so they are cleared to keep one test's WeChat identity
        // out of the next; clearing an unset key does nothing.
        System.clearProperty("app.wechat.openid");
        System.clearProperty("app.wechat.unionid");
        System.clearProperty("app.wechat.name");
        System.clearProperty("app.wechat.iconurl");
    }

    // ------------------------------------------------------------------ 启动页

    @Test
    public void firstLaunchShowsPrivacyAndAgreeRoutesAndIsRemembered() {
        // On first launch isFirst is not yet set, so the splash shows the privacy dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView text = privacy.findViewById(R.id.webVi_message_details);
        // The dialog text is loaded from the server, so the test waits for it.
        waitFor("服务器的隐私协议", () -> text.getText().toString().contains("我们重视您的隐私"));

        privacy.findViewById(R.id.tv_goto).performClick();
        // Nobody is logged in yet, so agreeing routes to the SMS-code login page and finishes the
        // splash.
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // 再次启动: 不再弹出, 2 秒后才去登录
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The same dialog is still the latest one, so the second launch opened none.
        assertSame(privacy, ShadowDialog.getLatestDialog());
        // Nothing at 1900 ms but a started page at 2100 ms places the routing delay between the
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstLaunchDeclineCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        assertTrue(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Declining finishes the splash, starts nothing even after 3 s and leaves isFirst at "",
        // so the next launch asks again.
        assertEquals("", MyApplication.mPreferenceProvider.getIsFirst());
    }

    @Test
    public void launchRoutesLoggedInMerchantByReviewStatus() {
        String phone = newPhone();
        loginNewMerchant(phone);
        Intent next = launch();
        // A merchant with no settlement submitted is sent to TenantsActivity with data "zc".
        assertEquals(TenantsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zc", next.getStringExtra("data"));

        submitSettle();
        next = launch();
        assertEquals(ReviewResultActivity.class.getName(), next.getComponent().getClassName());
        // After submission the review page receives status "0"; after rejection below it receives
        // "20" and the reason.
        assertEquals("0", next.getStringExtra("status"));

        server.reject(phone, "营业执照不清晰");
        next = launch();
        assertEquals(ReviewResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", next.getStringExtra("status"));
        assertEquals("营业执照不清晰", next.getStringExtra("reason"));

        // A new submission followed by approval makes the launch open MainActivity.
        submitSettle();
        server.approve(phone);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // 账号已注销, 审核状态查不到: 提示服务器的话, 去登录
        post(NetUrlUtils.CLOSE_ACCOUNT);
        assertEquals(CodeLoginActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", lastToast());
    }

    // ------------------------------------------------------------------ 验证码登录

    @Test
    public void getSmsCodeStartsCountdown() {
        CodeLoginActivity login = codeLogin();
        String phone = newPhone();
        type(login, R.id.editPhone, phone);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The countdown label ends with "s" while running, and the button stays disabled.
        waitFor("倒计时", () -> getCode.getText().toString().endsWith("s"));
        assertFalse(getCode.isEnabled());
        assertEquals(6, server.smsCode(phone).length());
        // 61 simulated seconds is enough for the countdown to finish and re-enable the button as
        // "重新发送".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("重新发送", getCode.getText().toString());
    }

    @Test
    public void logInWithPhoneAndCode() {
        CodeLoginActivity login = codeLogin();
        String phone = newPhone();
        type(login, R.id.editPhone, phone);
        login.findViewById(R.id.tv_get_code).performClick();
        // The code is issued asynchronously; the test waits until the server holds one for this
        // phone.
        waitFor("验证码", () -> server.smsCode(phone) != null);
        type(login, R.id.editCode, server.smsCode(phone));
        // Ticks the agreement checkbox; login is refused without it.
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.tv_login).performClick();

        Intent next = waitStarted();
        assertEquals(TenantsActivity.class.getName(), next.getComponent().getClassName());
        // A new phone logs in as a merchant with nothing submitted, so it goes to TenantsActivity
        // with "zc".
        assertEquals("zc", next.getStringExtra("data"));
        String id = server.merchantId(phone);
        assertEquals(id, MyApplication.mPreferenceProvider.getId());
        // The chat login happens after navigation, so it is polled.
        waitFor("聊天登录", () -> id.equals(TUILogin.getLoginUser()));
    }

    @Test
    public void codeLoginChecksSendNothing() {
        CodeLoginActivity login = codeLogin();
        login.findViewById(R.id.tv_get_code).performClick();
        // The get-code button checks only that the phone field is not empty.
        assertEquals("请输入手机号", lastToast());

        String phone = newPhone();
        type(login, R.id.editPhone, phone);
        type(login, R.id.editCode, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // The agreement check comes before the phone and code checks, since the phone here is
        // valid.
        assertEquals("请阅读并同意隐私协议和用户协议", lastToast());
        login.findViewById(R.id.ll_xy).performClick();
        // Dropping the first digit makes the number fail the format check.
        type(login, R.id.editPhone, phone.substring(1));
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        type(login, R.id.editPhone, phone);
        type(login, R.id.editCode, "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确验证码", lastToast());
        settle();
        // None of the local checks reached the server: no code was issued and no account was
        // created.
        assertNull(server.smsCode(phone));
        assertNull(server.merchantId(phone));

        // 服务器拒绝的验证码: 提示服务器的话, 留在本页
        type(login, R.id.editCode, "000000");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("服务器的提示", () -> "验证码错误".equals(lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(server.merchantId(phone));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        CodeLoginActivity login = codeLogin();
        TextView line = login.findViewById(R.id.textReadXy);
        // The agreement line carries two clickable spans, privacy first and terms second; clicking
        // a span directly stands in for a tap on its text.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(line);
        RichTextActivity privacy = follow(RichTextActivity.class);
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.textTitle)).getText().toString());
        TextView body = privacy.findViewById(R.id.richText);
        // Both pages share RichTextActivity; the title comes from the link and the body is loaded
        // from the server.
        waitFor("隐私协议正文", () -> body.getText().toString().contains("我们重视您的隐私"));

        links[1].onClick(line);
        RichTextActivity terms = follow(RichTextActivity.class);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.textTitle)).getText().toString());
        TextView termsBody = terms.findViewById(R.id.richText);
        waitFor("用户协议正文", () -> termsBody.getText().toString().contains("欢迎使用"));

        // 协议文字本身 (链接以外) 不再打开页面
        line.performClick();
        // A click on the line outside the spans starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 密码登录、注册

    @Test
    public void logInWithPassword() {
        String phone = newPhone();
        // Requests a code with event "1", then spends it to set the password directly on the
        // server.
        post(NetUrlUtils.GET_AUTH_CODE, "phone", phone, "event", "1");
        post(NetUrlUtils.SET_PASSWORD, "phone", phone, "captcha", server.smsCode(phone), "password", "abc12345");

        PwdLoginActivity login = pwdLogin();
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPwd, "abc12345");
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.tv_login).performClick();

        Intent next = waitStarted();
        // Password login of an account with nothing submitted also routes to TenantsActivity with
        // "zc".
        assertEquals(TenantsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zc", next.getStringExtra("data"));
        assertEquals(server.merchantId(phone), MyApplication.mPreferenceProvider.getId());
    }

    @Test
    public void pwdLoginChecksSendNothing() {
        PwdLoginActivity login = pwdLogin();
        String phone = newPhone();
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPwd, "abc12345");
        login.findViewById(R.id.tv_login).performClick();
        // As with code login, the agreement is checked first.
        assertEquals("请阅读并同意隐私协议和用户协议", lastToast());
        login.findViewById(R.id.ll_xy).performClick();
        type(login, R.id.editPhone, "");
        login.findViewById(R.id.tv_login).performClick();
        // An empty phone gets the "invalid number" message, not a separate "enter phone" one.
        assertEquals("请输入正确的手机号码", lastToast());
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPwd, "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", lastToast());
        settle();
        // Failed checks leave the token at "".
        assertEquals("", MyApplication.mPreferenceProvider.getToken());

        // 没设过密码的手机号: 服务器的提示
        type(login, R.id.editPwd, "abc12345");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("服务器的提示", () -> "账号或密码错误".equals(lastToast()));
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
    }

    @Test
    public void registerSetsPasswordThenBackToLogin() {
        PwdLoginActivity login = pwdLogin();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        assertEquals("注册", ((TextView) register.findViewById(R.id.textTitle)).getText().toString());

        String phone = newPhone();
        type(register, R.id.editPhone, phone);
        TextView getCode = register.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // Waits until the code exists and the countdown has disabled the button.
        waitFor("验证码", () -> server.smsCode(phone) != null && !getCode.isEnabled());
        type(register, R.id.editCode, server.smsCode(phone));
        type(register, R.id.editPwd, "abc12345");
        type(register, R.id.editQrPwd, "abc12345");
        register.findViewById(R.id.textRegister).performClick();
        // A successful registration finishes the page, returning to the password login.
        waitFor("回到登录", register::isFinishing);
        assertEquals("密码设置成功", lastToast());
        // Confirms on the server that the new password works, using a direct login request.
        assertEquals(200, (int) post(NetUrlUtils.PWD_LOGIN, "phone", phone, "password", "abc12345")
                .getInteger("code"));

        // 忘记密码也是这个页面
        login.findViewById(R.id.tv_forget_pwd).performClick();
        RegisterActivity forgot = follow(RegisterActivity.class);
        assertEquals("忘记密码", ((TextView) forgot.findViewById(R.id.textTitle)).getText().toString());
    }

    @Test
    public void registerChecksSendNothing() {
        pwdLogin().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        String phone = newPhone();
        // The number is cut by two digits to fail the format check.
        type(register, R.id.editPhone, phone.substring(2));
        register.findViewById(R.id.textRegister).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        type(register, R.id.editPhone, phone);
        register.findViewById(R.id.textRegister).performClick();
        // With no code typed the code check fails next; the order is phone, code, password, then
        // the match of the two passwords.
        assertEquals("请输入正确验证码", lastToast());
        type(register, R.id.editCode, "123456");
        register.findViewById(R.id.textRegister).performClick();
        assertEquals("请输入密码", lastToast());
        type(register, R.id.editPwd, "abc12345");
        type(register, R.id.editQrPwd, "abc12346");
        register.findViewById(R.id.textRegister).performClick();
        assertEquals("两次输入的密码不一致", lastToast());
        settle();
        // None of the failed checks reached the server, so no account exists for this phone.
        assertNull(server.merchantId(phone));

        // 太短的密码: 服务器的提示
        type(register, R.id.editPwd, "abc");
        type(register, R.id.editQrPwd, "abc");
        register.findViewById(R.id.textRegister).performClick();
        waitFor("服务器的提示", () -> "密码长度为6-20位".equals(lastToast()));
        assertFalse(register.isFinishing());
    }

    // ------------------------------------------------------------------ 微信登录

    @Test
    public void wechatLoginUnknownGoesThroughBindPhone() {
        installWechat();
        // nanoTime makes the openid new, so the server has no account bound to it and asks for
        // registration.
        String openid = "wx" + System.nanoTime();
        System.setProperty("app.wechat.openid", openid);
        System.setProperty("app.wechat.name", "微信用户");
        CodeLoginActivity login = codeLogin();
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.iv_wechat_login).performClick();

        Intent next = waitStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The bind page receives the WeChat openid and nickname as extras; the login page
        // finishes.
        assertEquals(openid, next.getStringExtra("openid"));
        assertEquals("微信用户", next.getStringExtra("name"));
        assertEquals("请注册", lastToast());
        assertTrue(login.isFinishing());

        // Built from the captured intent so the bind page sees the WeChat extras.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        String phone = newPhone();
        type(bind, R.id.editPhone, phone);
        bind.findViewById(R.id.tv_get_code).performClick();
        waitFor("验证码", () -> server.smsCode(phone) != null);
        type(bind, R.id.editCode, server.smsCode(phone));
        bind.findViewById(R.id.tv_login).performClick();
        assertEquals(TenantsActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        // Binding logs in the new account and stores its id locally.
        assertEquals(server.merchantId(phone), MyApplication.mPreferenceProvider.getId());
    }

    @Test
    public void wechatLoginFromPwdLoginWithBoundAccount() {
        String openid = "wx" + System.nanoTime();
        String phone = newPhone();
        // Binds the openid to a phone in advance through WECHAT_LOGIN with a fresh SMS code, so
        // the later WeChat login finds an account.
        post(NetUrlUtils.GET_AUTH_CODE, "phone", phone, "event", "1");
        post(NetUrlUtils.WECHAT_LOGIN, "openId", openid, "unionId", "", "nickName", "", "avatar", "", "event", "1",
                "phone", phone, "captcha", server.smsCode(phone));
        installWechat();
        System.setProperty("app.wechat.openid", openid);

        PwdLoginActivity login = pwdLogin();
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.iv_wechat_login).performClick();
        // A bound openid skips the bind page and goes straight to the next page, even when started
        // from the password login.
        assertEquals(TenantsActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(server.merchantId(phone), MyApplication.mPreferenceProvider.getId());
    }

    @Test
    public void wechatChecksSendNothing() {
        System.setProperty("app.wechat.openid", "wx" + System.nanoTime());
        CodeLoginActivity login = codeLogin();
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.iv_wechat_login).performClick();
        // The install check comes before the agreement check, since the agreement is already
        // ticked here.
        assertEquals("您的手机上没有安装微信!", lastToast());
        installWechat();
        // This second tap unticks the agreement, so the WeChat login is now blocked by the
        // agreement check.
        login.findViewById(R.id.ll_xy).performClick();
        login.findViewById(R.id.iv_wechat_login).performClick();
        assertEquals("请阅读并同意隐私协议和用户协议", lastToast());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Neither failure starts a page or stores a token.
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
    }

    // ------------------------------------------------------------------ 审核结果

    @Test
    public void reviewRejectedShowsReasonAndReapplies() {
        String phone = newPhone();
        loginNewMerchant(phone);
        submitSettle();
        // A submitted but unreviewed merchant is routed to the review page, which shows the
        // under-review block.
        ReviewResultActivity review = followIntent(ReviewResultActivity.class, launch());
        View underReview = review.findViewById(R.id.layoutShz);
        View rejected = review.findViewById(R.id.layoutShSb);
        assertTrue(underReview.isShown());
        assertFalse(rejected.isShown());

        server.reject(phone, "身份证照片模糊");
        ((SmartRefreshLayout) review.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor("审核未通过", rejected::isShown);
        assertFalse(underReview.isShown());
        assertEquals("驳回原因：身份证照片模糊",
                ((TextView) review.findViewById(R.id.textBjYy)).getText().toString());

        review.findViewById(R.id.btnApply).performClick();
        Intent next = nextStarted();
        assertEquals(TenantsActivity.class.getName(), next.getComponent().getClassName());
        // Reapplying opens TenantsActivity with "hx", unlike the "zc" of a first application.
        assertEquals("hx", next.getStringExtra("data"));
    }

    @Test
    public void reviewApprovedOpensMain() {
        String phone = newPhone();
        loginNewMerchant(phone);
        submitSettle();
        ReviewResultActivity review = followIntent(ReviewResultActivity.class, launch());
        server.approve(phone);
        ((SmartRefreshLayout) review.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Refreshing after approval opens MainActivity and finishes the review page.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(review.isFinishing());
    }

    // ------------------------------------------------------------------ 工具

    /** 再次启动 (已同意隐私协议), 等到启动页打开下一页 */
    private static Intent launch() {
        // Same relaunch as MainAndMineTest.main(): the privacy prompt counts as accepted and the
        // clock moves past the splash delay.
        MyApplication.mPreferenceProvider.setIsFirst("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        return waitStarted();
    }

    private static CodeLoginActivity codeLogin() {
        // Only valid when nobody is logged in, since followIntent asserts that the launch opened
        // the code login.
        return followIntent(CodeLoginActivity.class, launch());
    }

    private static PwdLoginActivity pwdLogin() {
        // The password login is reached through the code login page's switch.
        codeLogin().findViewById(R.id.tv_psw_login).performClick();
        return follow(PwdLoginActivity.class);
    }

    private static Intent waitStarted() {
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitFor("打开下一页",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends Activity> T followIntent(Class<T> cls, Intent intent) {
        // Fails with both class names if the intent targets another page, before building
        // anything.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submitSettle() {
        // Submits the settlement form that puts a merchant under review; the shop name and licence
        // image are the values the profile and review tests expect.
        post(NetUrlUtils.SUBMIT_SETTLE, "companyName", "测试建材有限公司",
                "enterpriseQualification", NetUrlUtils.BASEURL_OSS + "yyzz.jpg", "realName", "张三",
                "bussinessIdcardNum", "330102199001011234", "bussinessIdcardFront", NetUrlUtils.BASEURL_OSS + "a.jpg",
                "bussinessIdcardBlock", NetUrlUtils.BASEURL_OSS + "b.jpg", "shopName", "张三建材");
    }

    private static void installWechat() {
        // Registers a package named com.tencent.mm with Robolectric's package manager so the app's
        // WeChat-installed check passes.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
