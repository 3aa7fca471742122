/*
 * Drives the main screen's tabs, the publish dialog, back-to-exit, the "mine" tab, the shop
 * profile and settings under Robolectric, with data seeded through the inherited `server` helper.
 * Each test gets a merchant, either before seeding data or lazily inside main(), and main() then
 * relaunches through SplashActivity and builds MainActivity from the intent the splash started.
 * Tests then tap views and check fragment visibility, started intents, dialogs, toasts and server
 * state. The private helpers walk view trees to find texts and to decode the poster's QR image.
 */
package com.android.bendishifushop.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.collection.fragment.CollectionFragment;
import com.android.bendishifushop.ui.home.activity.CodeLoginActivity;
import com.android.bendishifushop.ui.message.fragment.MessageFragment;
import com.android.bendishifushop.ui.mine.activity.AboutUsActivity;
import com.android.bendishifushop.ui.mine.activity.BrowseRecordsActivity;
import com.android.bendishifushop.ui.mine.activity.CollectedActivity;
import com.android.bendishifushop.ui.mine.activity.FeedBackActivity;
import com.android.bendishifushop.ui.mine.activity.MyOrderActivity;
import com.android.bendishifushop.ui.mine.activity.MycaseActivity;
import com.android.bendishifushop.ui.mine.activity.MyproductsActivity;
import com.android.bendishifushop.ui.mine.activity.PointsDetailsActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseCaseActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.activity.SetActivity;
import com.android.bendishifushop.ui.mine.activity.ShopMsgActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.android.bendishifushop.ui.mine.fragment.MineFragment;
import com.android.bendishifushop.widget.ShareHbDialog;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.tencent.qcloud.tuicore.TUILogin;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import byc.imagewatcher.ImageWatcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页的页签和发布、两次返回退出、"我的" 页签、商家资料、设置
 */
public class MainAndMineTest extends AppTestCase {

    /**
     * Null at the start of each test because JUnit builds a new instance per test method; set
     * before seeding data that needs the phone, otherwise main() fills it.
     */
    private LoginInfoBean merchant;

    @Test
    public void mainTabsAndPublish() {
        // Log in first because the seeded chat below needs the merchant's phone.
        merchant = loginApprovedMerchant();
        // Seeds one incoming conversation so the message tab has a row to wait for.
        server.chat("c9001", "王五", merchant.getPhone(), "你们家瓷砖还有货吗");
        MainActivity main = main();
        // 再次启动后先登录聊天, 消息页签的会话列表才取得到
        waitFor("消息页签的会话", () -> main.getSupportFragmentManager().getFragments().size() == 1
                && findText(fragment(main, MessageFragment.class).getView(), "你们家瓷砖还有货吗") != null);
        // The chat SDK's logged-in user must be the merchant's id, set during MainActivity
        // startup.
        assertEquals(merchant.getId(), TUILogin.getLoginUser());
        assertTrue(fragment(main, MessageFragment.class).isVisible());
        main.findViewById(R.id.textCollection).performClick();
        // Runs the posted fragment transaction so the visibility checks see the switched tab.
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(main, CollectionFragment.class).isVisible());
        assertFalse(fragment(main, MessageFragment.class).isVisible());
        main.findViewById(R.id.textMine).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertFalse(fragment(main, CollectionFragment.class).isVisible());

        // publish returns the started page's class name; cancelling starts nothing, so it returns
        // null.
        assertEquals(ReleaseProductActivity.class.getName(), publish(main, R.id.layoutFbCp));
        assertEquals(ReleaseCaseActivity.class.getName(), publish(main, R.id.layoutFbAl));
        assertNull(publish(main, R.id.textCancel));
    }

    @Test
    public void exitByTwoBackPresses() {
        MainActivity main = main();
        // The clock is not advanced between the two presses, so the second one falls inside the
        // exit window.
        main.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineShowsShopHeaderAndCounts() {
        merchant = loginApprovedMerchant();
        // Seeded before main() so the first load of the tab already shows 150 points and one
        // collection.
        server.points(merchant.getPhone(), 150, "测试赠送");
        server.collect(merchant.getPhone(), "shop", null, "李四");
        MainActivity main = main();
        View mine = mineTab(main);
        waitFor("店铺名", () -> "张三建材".equals(text(mine, R.id.textNickName)));
        assertEquals(merchant.getPhone(), text(mine, R.id.textPhone));
        waitFor("积分", () -> "150".equals(text(mine, R.id.textJf)));
        // "1" is the single collection seeded above; no products or cases were created, so both
        // counts read "0".
        assertEquals("1", text(mine, R.id.textBsc));
        assertEquals("0", text(mine, R.id.textWdCp));
        assertEquals("0", text(mine, R.id.textWdAl));
        // 在别的页签时后台加了积分, 切回 "我的" 显示新的数字
        tap(main.findViewById(R.id.textMessage));
        settle();
        // Added while the message tab is showing, so only a reload when returning to "mine" can
        // show 150 + 50 = 200.
        server.points(merchant.getPhone(), 50, "测试赠送");
        // The return value is ignored and the earlier `mine` view is reused, so this wait passes
        // only if the tab keeps the same view.
        mineTab(main);
        waitFor("切回后的积分", () -> "200".equals(text(mine, R.id.textJf)));
    }

    @Test
    public void mineOpensItsTenPages() {
        View mine = mineTab(main());
        // Pairs of a clickable id and the page class it must open; Object[][] mixes ints and
        // classes, hence the casts below.
        Object[][] pages = {
                {R.id.layoutWdAl, MycaseActivity.class}, {R.id.layoutWdCp, MyproductsActivity.class},
                {R.id.layoutBsc, CollectedActivity.class}, {R.id.layoutJf, PointsDetailsActivity.class},
                {R.id.layoutLlJl, BrowseRecordsActivity.class}, {R.id.layoutSet, SetActivity.class},
                {R.id.layoutMsg, ShopMsgActivity.class}, {R.id.layoutWdDd, MyOrderActivity.class},
                {R.id.layoutYjFk, FeedBackActivity.class}, {R.id.layoutAbout, AboutUsActivity.class}};
        for (Object[] page : pages) {
            tap(mine.findViewById((Integer) page[0]));
            // Compares the class the tap started with the one listed for that entry.
            assertEquals(((Class<?>) page[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void mineInviteSharesByWechatPosterAndLink() throws Exception {
        View mine = mineTab(main());
        // main() has already run inside the call on the line above, so merchant is set here.
        String id = merchant.getId();
        // Clears recorded shares so lastShared can only return shares made below.
        ShareAction.clearShared();

        tap(mine.findViewById(R.id.layoutShareFriends));
        clickText(ShadowDialog.getLatestDialog(), "微信好友");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared().getPlatform());
        // Sharing to friends uses the login_shop page; the poster and copied link below use login
        // and login_master, each ending with inviterCode=<merchant id>.
        assertEquals("http://invite.example/app/login_shop.html?inviterCode=" + id,
                ShareAction.lastShared().getWeb().getUrl());

        tap(mine.findViewById(R.id.layoutShareCwUser));
        clickText(ShadowDialog.getLatestDialog(), "生成海报");
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof ShareHbDialog && poster.isShowing());
        // The poster must show the link both as text and, in the next check, encoded in its QR
        // image.
        assertNotNull(findText(poster.getWindow().getDecorView(),
                "http://invite.example/app/login.html?inviterCode=" + id));
        assertEquals("http://invite.example/app/login.html?inviterCode=" + id,
                qrText(poster.getWindow().getDecorView()));

        tap(mine.findViewById(R.id.layoutShareCwShop));
        clickText(ShadowDialog.getLatestDialog(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://invite.example/app/login_master.html?inviterCode=" + id,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    /** 海报里二维码图片解出的文字 */
    private static String qrText(View view) throws Exception {
        // Searches depth-first and decodes the first ImageView holding a BitmapDrawable;
        // QRCodeReader.decode throws if that image has no QR code, so the QR must come before any
        // other bitmap image in child order.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            // One ARGB int per pixel, read row by row with a stride equal to the width, then
            // turned into luminance and thresholded by HybridBinarizer for the reader.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = qrText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // Reached when no bitmap image exists in this subtree; the parent then tries its next
        // child.
        return null;
    }

    @Test
    public void shopProfileShowsReviewStatusAndFullScreenImages() {
        View mine = mineTab(main());
        // Each openShopMsg builds a fresh activity, so every instance below loads the profile
        // state current on the server.
        ShopMsgActivity profile = openShopMsg(mine);
        waitFor("店铺资料", () -> "张三建材".equals(text(profile.getWindow().getDecorView(), R.id.textDpMc)));
        assertEquals("测试建材有限公司", text(profile.getWindow().getDecorView(), R.id.textQyMc));
        // An approved shop hides the review-status block; the wait covers the asynchronous profile
        // load.
        waitFor("已通过: 不显示审核状态", () -> !profile.findViewById(R.id.layoutShZt).isShown());

        tap(profile.findViewById(R.id.imageYyZz));
        ImageWatcher watcher = profile.iwHelper.getImageWatcher();
        assertTrue(watcher.isShowing());
        // The full-screen viewer must show the licence image under BASEURL_OSS plus the file name
        // "yyzz.jpg".
        assertEquals(NetUrlUtils.BASEURL_OSS + "yyzz.jpg", String.valueOf(watcher.getDisplayingUri()));

        // 修改资料后: 审核中; 被拒绝后: 已拒绝和原因
        post(NetUrlUtils.SUBMIT_SETTLE, "shopName", "张三建材二店");
        ShopMsgActivity pending = openShopMsg(mine);
        waitFor("正在审核", () -> "正在审核".equals(text(pending.getWindow().getDecorView(), R.id.textShBt)));
        server.reject(merchant.getPhone(), "店名不符");
        ShopMsgActivity rejected = openShopMsg(mine);
        View root = rejected.getWindow().getDecorView();
        waitFor("已拒绝", () -> "已拒绝".equals(text(root, R.id.textShBt)));
        assertEquals("店名不符", text(root, R.id.textShNr));
    }

    @Test
    public void settingsLogOut() {
        SetActivity set = settings();
        // Waits for the chat login first, so the null check after logging out shows that logging
        // out cleared it.
        waitFor("首页登录了聊天", () -> merchant.getId().equals(TUILogin.getLoginUser()));

        set.findViewById(R.id.textExit).performClick();
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out leaves an empty-string token rather than null.
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertNull(TUILogin.getLoginUser());
        assertTrue(set.isFinishing());
        // Every activity tracked by AppManager must be finishing, not only the settings page.
        for (Activity activity : com.chaopin.commoncore.utils.AppManager.getInstance().getActivities()) {
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void settingsCloseAccountAfterConfirm() {
        SetActivity set = settings();
        set.findViewById(R.id.layoutZxZh).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("注销后账户数据将无法恢复，确定要注销账户吗?", text(hint.getWindow().getDecorView(), R.id.textContent));
        // Cancelling closes the dialog; after settle() runs pending work the merchant must still
        // exist on the server.
        tap(hint.findViewById(R.id.textCancel));
        assertFalse(hint.isShowing());
        settle();
        assertNotNull(server.merchantId(merchant.getPhone()));

        set.findViewById(R.id.layoutZxZh).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.textConfirm));
        assertFalse(confirm.isShowing());
        // Confirming deletes the account on the server, after which the page finishes and the
        // token is cleared.
        waitFor("账号已注销", () -> server.merchantId(merchant.getPhone()) == null);
        waitFor("退出登录", set::isFinishing);
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dialogHintPromptsByCode() {
        MainActivity main = main();
        // Each code passed to DialogHint selects the message it must show in textContent.
        String[][] prompts = {{"sccp", "确定要删除此产品吗?"}, {"scal", "视频删除后将无法恢复，您确定要删除吗?"},
                {"scjl", "确定要删除此记录吗?"}, {"qclt", "确定要删除聊天记录吗?"}};
        for (String[] prompt : prompts) {
            DialogHint hint = new DialogHint(main, prompt[0]);
            hint.show();
            assertEquals(prompt[1], text(hint.getWindow().getDecorView(), R.id.textContent));
            hint.dismiss();
        }
    }

    // ------------------------------------------------------------------ 工具

    /** 已审核通过的商家再次启动: 启动页打开首页 */
    private MainActivity main() {
        // Lets tests that seed data log in first; otherwise a merchant is logged in here.
        if (merchant == null) {
            merchant = loginApprovedMerchant();
        }
        // Marks the privacy prompt as accepted, so the splash skips the dialog and routes after
        // its delay.
        MyApplication.mPreferenceProvider.setIsFirst("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper past the splash's delay, which StartAndLoginTest places between
        // 1.9 and 2.1 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A one-element array lets the lambda store the intent it polls.
        Intent[] next = new Intent[1];
        waitFor("打开首页",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric only records started intents, so MainActivity is built here from the intent
        // the splash started, keeping its extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static View mineTab(MainActivity main) {
        // Switching tabs posts a fragment transaction; idling runs it before the tab's view is
        // read.
        main.findViewById(R.id.textMine).performClick();
        shadowOf(getMainLooper()).idle();
        return fragment(main, MineFragment.class).getView();
    }

    private SetActivity settings() {
        tap(mineTab(main()).findViewById(R.id.layoutSet));
        // follow returns the SetActivity that the tap opened.
        return follow(SetActivity.class);
    }

    private static ShopMsgActivity openShopMsg(View mine) {
        tap(mine.findViewById(R.id.layoutMsg));
        return follow(ShopMsgActivity.class);
    }

    /** 点发布, 在弹框里点 id, 返回打开的页面 (没有则 null) */
    private static String publish(MainActivity main, int id) {
        main.findViewById(R.id.layoutRelease).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
        // Any option, cancel included, must close the dialog.
        assertFalse(dialog.isShowing());
        // Robolectric's getNextStartedActivity gives null when nothing was started, which becomes
        // null for the caller.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // Returns the first fragment of that type, visible or not.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        // Fails with the tab's name instead of a later NullPointerException.
        throw new AssertionError("没有页签 " + cls.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws if the id is missing from this tree or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickText(Dialog dialog, String label) {
        View view = findText(dialog.getWindow().getDecorView(), label);
        // Fails with the label name rather than a NullPointerException on the click.
        assertNotNull("弹框里没有 " + label, view);
        view.performClick();
    }

    private static View findText(View view, String label) {
        // Matches the whole text exactly; depth-first, the first match in child order wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
