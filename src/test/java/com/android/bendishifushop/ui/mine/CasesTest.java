/*
 * Drives the merchant's case screens under Robolectric: the three-tab case list, renewing and
 * deleting a case from the list and from the play page, image and video playback, sharing the
 * shop, and publishing new cases. Each test logs in as an approved merchant and seeds cases on the
 * server through newCase and the server helpers. It then opens a page and drives it with click and
 * waitFor. Results are checked through the last toast, the intent started next, or the server's
 * own case list read back with cases. The private helpers below find a tab's fragment view, find a
 * list row by its text, check which activity was launched and with which extras, and answer the
 * address picker.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.home.activity.SelectAddressActivity;
import com.android.bendishifushop.ui.mine.activity.ConfirmProductOrderActivity;
import com.android.bendishifushop.ui.mine.activity.MycaseActivity;
import com.android.bendishifushop.ui.mine.activity.PlayCaseActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseCaseActivity;
import com.android.bendishifushop.ui.mine.activity.SelectPayTypeActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.jzvd.Jzvd;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的案例: 三个标签页、续费、删除、播放、分享、发布案例
 */
public class CasesTest extends MineTestCase {

    /**
     * Two image URLs under the OSS base used as case pictures; pageAnImageCase joins them with a
     * comma because imgUrl holds a comma-separated list, the same format publishAFreeCase splits
     * when it reads a case back.
     */
    private static final String IMG = NetUrlUtils.BASEURL_OSS + "template/door.png";
    private static final String IMG2 = NetUrlUtils.BASEURL_OSS + "template/table.png";

    @Test
    public void myCasesInThreeTabs() {
        loginApprovedMerchant();
        newCase("有效的案例", IMG, "");
        // The ids returned by newCase go to server.endTime with 3 and -1, so one case falls in the
        // about-to-expire group and one in the expired group, as the tab checks below expect.
        server.endTime("case", newCase("快到期的案例", IMG, ""), 3);
        server.endTime("case", newCase("过期的案例", IMG, ""), -1);
        MycaseActivity page = openFromMine(R.id.layoutWdAl, MycaseActivity.class);
        View valid = tab(page, 0);
        // texts joins every visible text with a trailing "|", so "有效的案例|" matches a text that ends
        // with the title.
        waitFor("有效", () -> texts(valid).contains("有效的案例|") && texts(valid).contains("快到期的案例|"));
        // The leading bar makes this match only a text view whose whole content is the expired
        // title.
        assertFalse(texts(valid).contains("|过期的案例|"));
        View expired = tab(page, 2);
        waitFor("已过期", () -> texts(expired).contains("过期的案例|") && !texts(expired).contains("有效的案例|"));
    }

    @Test
    public void aFailedPageIsLoadedAgain() {
        LoginInfoBean me = loginApprovedMerchant();
        // newCase publishes with isIntegral set, so once the free publishes run out the remaining
        // cases are paid in points; this grant covers all eleven.
        server.points(me.getPhone(), 20000, "奖励");
        // Eleven cases: the first page holds ten and leaves exactly one for page two.
        for (int i = 1; i <= 11; i++) {
            newCase("案例" + i, IMG, "");
        }
        View valid = tab(start(MycaseActivity.class, null), 0);
        RecyclerView list = valid.findViewById(R.id.rvCaseList);
        SmartRefreshLayout refresh = valid.findViewById(R.id.refreshLayout);
        waitFor("第 1 页", () -> list.getAdapter().getItemCount() == 10);
        // The token returned here is put back before the last load, so the requests in between
        // fail with the login-expired message.
        String token = expireLogin();
        refresh.autoRefresh();
        waitFor("刷新失败", () -> !refresh.isRefreshing() && "登录已失效，请重新登录".equals(lastToast()));
        // Load-more also fails; the item count must stay at ten for the later count of eleven to
        // mean page two was requested again.
        refresh.autoLoadMore();
        waitFor("加载失败", () -> !refresh.isLoading());
        MyApplication.mPreferenceProvider.setToken(token);
        refresh.autoLoadMore();
        // Eleven items only if the load after the failure asked for page two again rather than
        // skipping past it.
        waitFor("第 2 页", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void renewCaseFromList() {
        loginApprovedMerchant();
        String id = newCase("快到期的案例", IMG, "");
        server.endTime("case", id, 3);
        // Tab 1 lists the about-to-expire cases; on those rows the middle button is the renew
        // button.
        Button renew = row(tab(start(MycaseActivity.class, null), 1), "快到期的案例").findViewById(R.id.btnMid);
        assertEquals("立即续费", renew.getText().toString());
        click(renew);
        // renewOrder checks the extras of the confirm-order intent and starts that activity with
        // it.
        ConfirmProductOrderActivity confirm = renewOrder(id);
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        // The confirm page shows three validity options once they load; the first one is picked.
        waitFor("续费有效期", () -> months.getChildCount() == 3);
        click(months.getChildAt(0));
        click(confirm.findViewById(R.id.btnPay));
        waitFor("续费订单", confirm::isFinishing);
        // The pay-type screen receives the order as a JSON string in its "data" extra.
        JSONObject order = JSONObject.parseObject(nextOf(SelectPayTypeActivity.class).getStringExtra("data"));
        assertEquals("2", order.getString("payClass"));
        assertEquals("18", order.getString("allPrice"));
    }

    @Test
    public void deleteExpiredCaseFromList() {
        loginApprovedMerchant();
        server.endTime("case", newCase("过期的案例", IMG, ""), -1);
        View expired = tab(start(MycaseActivity.class, null), 2);
        Button delete = row(expired, "过期的案例").findViewById(R.id.btnMid);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        // Deletion asks for confirmation in a dialog; only its confirm button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textConfirm));
        waitFor("删除", () -> !texts(expired).contains("过期的案例|"));
        assertEquals("删除成功", lastToast());
        // Reads the server list again, so the check covers the server and not just the adapter.
        assertTrue(cases("3").isEmpty());
    }

    @Test
    public void pageAnImageCase() {
        loginApprovedMerchant();
        newCase("两张图的案例", IMG + "," + IMG2, "");
        click(row(tab(start(MycaseActivity.class, null), 0), "两张图的案例"));
        // follow picks up the play activity started by tapping the row; firstPage waits for its
        // first case page.
        View item = firstPage(follow(PlayCaseActivity.class));
        Banner banner = item.findViewById(R.id.banner);
        // An image-only case shows the banner and hides the video player, with one banner page per
        // URL.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.videoPlayer).getVisibility());
        assertEquals(2, banner.getViewPager2().getAdapter().getItemCount());
    }

    @Test
    public void playAVideoCaseAndStopOnTheNextPage() {
        loginApprovedMerchant();
        newCase("图片案例", IMG, "");
        // nanoTime makes the URL unique, so matching the current player URL can only succeed for
        // this case's video.
        String video = NetUrlUtils.BASEURL_OSS + "case/" + System.nanoTime() + ".mp4";
        newCase("视频案例", "", video);
        click(row(tab(start(MycaseActivity.class, null), 0), "视频案例"));
        PlayCaseActivity play = follow(PlayCaseActivity.class);
        firstPage(play);
        // Jzvd.CURRENT_JZVD is the static reference to the player that is playing; its data source
        // URL tells which video it is.
        waitFor("播放视频", () -> Jzvd.CURRENT_JZVD != null
                && video.equals(String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())));
        ((RecyclerView) play.findViewById(R.id.rvPlayCaseList)).smoothScrollToPosition(1);
        // CURRENT_JZVD going back to null shows that leaving the video page stopped playback.
        waitFor("翻到图片案例, 视频停止", () -> Jzvd.CURRENT_JZVD == null);
    }

    @Test
    public void renewAndDeleteFromPlayPage() {
        loginApprovedMerchant();
        String id = newCase("唯一的案例", IMG, "");
        // openPlay starts the play page with every case from the server's first list page,
        // starting at position 0.
        PlayCaseActivity play = openPlay();
        View item = firstPage(play);
        click(item.findViewById(R.id.btnLeft));
        // Tapping renew must launch the confirm-order page with this case's id.
        renewOrder(id);
        click(item.findViewById(R.id.btnMid));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textConfirm));
        // The page closes once its only case is deleted.
        waitFor("删除后关闭", play::isFinishing);
        assertEquals("删除成功", lastToast());
        // The empty programme type is the query publishAVideoCaseWithPointsGoesToPay uses to count
        // all of its seeded cases; here it must come back empty.
        assertTrue(cases("").isEmpty());
    }

    @Test
    public void shareTheShopFromPlayPage() {
        LoginInfoBean me = loginApprovedMerchant();
        newCase("分享的案例", IMG, "");
        PlayCaseActivity play = openPlay();
        // Clearing the recorded share first makes lastShared reflect only this tap.
        ShareAction.clearShared();
        click(play.findViewById(R.id.imageShare));
        click(inDialog("微信好友"));
        ShareAction shared = ShareAction.lastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared web link ends with an inviterCode equal to the logged-in merchant's id.
        assertTrue(shared.getWeb().getUrl().endsWith("inviterCode=" + me.getId()));
    }

    @Test
    public void publishAFreeCase() throws Exception {
        loginApprovedMerchant();
        click(start(MycaseActivity.class, null).findViewById(R.id.imageAdd));
        ReleaseCaseActivity page = follow(ReleaseCaseActivity.class);
        // Before any case exists, the free-publish count reads "3" and the button offers a free
        // publish.
        RecyclerView months = loaded(page, "3");
        assertEquals("免费发布", ((Button) page.findViewById(R.id.btnPay)).getText().toString());
        ((EditText) page.findViewById(R.id.editContent)).setText("新中式客厅");
        pick(page.findViewById(R.id.layoutAddImg), file("a.jpg"), file("b.jpg"));
        RecyclerView images = page.findViewById(R.id.rvImages);
        // Both picked files must finish uploading and show in the image list before publishing.
        waitFor("图片上传", () -> images.getAdapter().getItemCount() == 2);
        chooseAddress(page);
        click(months.getChildAt(0));
        click(page.findViewById(R.id.btnPay));
        waitFor("发布", page::isFinishing);
        // The toast reports that one free publish was used.
        assertEquals("发布成功，已使用1次免费发布", lastToast());
        JSONObject published = (JSONObject) cases("1").get(0);
        assertEquals("新中式客厅", published.getString("content"));
        assertEquals("杭州市", published.getString("city"));
        // Downloads every stored image URL and checks its body, so the test covers the uploaded
        // files themselves and not just the saved record.
        for (String url : published.getString("imgUrl").split(",")) {
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertTrue(url, r.body().string().startsWith("测试文件 "));
            }
        }
    }

    @Test
    public void publishAVideoCaseWithPointsGoesToPay() {
        LoginInfoBean me = loginApprovedMerchant();
        // Three free cases use up the free publishes, so the release page loads with a free count
        // of "0" and shows the fee section.
        for (int i = 0; i < 3; i++) {
            newCase("免费的案例" + i, IMG, "");
        }
        // Points are granted only after the free cases, so the deduction offer appears for the
        // paid publish.
        server.points(me.getPhone(), 1000, "奖励");
        ReleaseCaseActivity page = start(ReleaseCaseActivity.class, null);
        RecyclerView months = loaded(page, "0");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutFyXg).getVisibility());
        ((EditText) page.findViewById(R.id.editContent)).setText("视频案例");
        pick(page.findViewById(R.id.layoutAddImg), file("case.mp4"));
        waitFor("视频上传", () -> page.findViewById(R.id.imageDelete).getVisibility() == View.VISIBLE);
        chooseAddress(page);
        click(months.getChildAt(0));
        // The points-deduction row appears only after a validity option is chosen.
        waitFor("积分抵扣", () -> page.findViewById(R.id.layoutJfDk).getVisibility() == View.VISIBLE);
        assertEquals("可使用积分抵扣¥10", text(page, R.id.textDkJe));
        // Turning on the points deduction changes the amount shown.
        click(page.findViewById(R.id.imageUseJf));
        assertEquals("¥10", text(page, R.id.textMoney));
        click(page.findViewById(R.id.btnPay));
        waitFor("下单", page::isFinishing);
        JSONObject order = JSONObject.parseObject(nextOf(SelectPayTypeActivity.class).getStringExtra("data"));
        assertEquals("10", order.getString("allPrice"));
        assertEquals("2", order.getString("payClass"));
        // Still three cases: the new case is not on the server while its order waits for payment.
        assertEquals(3, cases("").size());
    }

    @Test
    public void releaseChecksShowMessagesAndSendNothing() {
        loginApprovedMerchant();
        ReleaseCaseActivity page = start(ReleaseCaseActivity.class, null);
        loaded(page, "3");
        View pay = page.findViewById(R.id.btnPay);
        // Each tap on pay checks one rule at a time, in order: content, media, uploads still
        // running, address, then validity.
        click(pay);
        assertEquals("请输入案例内容", lastToast());
        ((EditText) page.findViewById(R.id.editContent)).setText("客厅");
        click(pay);
        assertEquals("请上传图片或视频", lastToast());
        File[] ten = new File[10];
        for (int i = 0; i < ten.length; i++) {
            ten[i] = file(i + ".png");
        }
        // Picking ten files gives the nine-image limit message.
        pick(page.findViewById(R.id.layoutAddImg), ten);
        assertEquals("最多只能上传9张图片", lastToast());
        click(pay);
        // Pay is tapped while the accepted images are still uploading.
        assertEquals("正在上传，请稍候", lastToast());
        RecyclerView images = page.findViewById(R.id.rvImages);
        View addImage = page.findViewById(R.id.layoutAddImg);
        // Waits for nine items and attached rows, so getChildAt(0) below has a view to click.
        waitFor("9 张", () -> images.getAdapter().getItemCount() == 9 && images.getChildCount() > 0);
        // At nine images the add tile is hidden; deleting one brings it back.
        assertEquals(View.GONE, addImage.getVisibility());
        click(images.getChildAt(0).findViewById(R.id.imageDelete));
        assertEquals(8, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, addImage.getVisibility());
        click(pay);
        assertEquals("请选择案例地址", lastToast());
        chooseAddress(page);
        click(pay);
        assertEquals("请选择有效期", lastToast());
        // settle lets any pending work finish before checking that nothing was sent.
        settle();
        assertFalse(page.isFinishing());
        assertTrue(cases("").isEmpty());
        // The free count is still "3", so the failed attempts used no free publish.
        assertEquals("3", post(NetUrlUtils.GET_PRODUCT_FREENUM).getString("data"));
    }

    // ------------------------------------------------------------------ 帮助

    /** 选中 MycaseActivity 的第 index 个标签, 返回它那一页 */
    private static View tab(MycaseActivity page, int index) {
        ((XTabLayout) page.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Draining the main looper applies the tab selection, so the tab's fragment and its view
        // exist before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "data" argument equal to the tab index. getInt
            // returns 0 when the key is missing, so index 0 also matches any fragment whose
            // arguments lack that key.
            if (f.getArguments() != null && f.getArguments().getInt("data") == index) {
                return f.getView();
            }
        }
        // Fails the test when no fragment carries that index.
        throw new AssertionError("没有第 " + index + " 页");
    }

    /** 列表里写着 content 的那一行 */
    private static View row(View page, String content) {
        RecyclerView list = page.findViewById(R.id.rvCaseList);
        // One-element array so the lambda can hand the matched row back out.
        View[] found = new View[1];
        waitFor(content, () -> {
            // Only attached children are scanned, so the row must already be laid out on screen.
            for (int i = 0; i < list.getChildCount(); i++) {
                // Bars on both sides match a text view whose whole content is the title, not one
                // that merely contains it.
                if (texts(list.getChildAt(i)).contains("|" + content + "|")) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** 像 MycaseListFragment 那样打开案例播放页: 服务器上全部案例, 从第 0 个开始 */
    private static PlayCaseActivity openPlay() {
        Bundle bundle = new Bundle();
        // Passes the records array of the first server page as a JSON string under "data", the
        // form the play page reads.
        bundle.putString("data", post(NetUrlUtils.MY_CASE_LIST, "pageNo", "1").getJSONObject("data").getString("records"));
        bundle.putInt("position", 0);
        return start(PlayCaseActivity.class, bundle);
    }

    private static View firstPage(PlayCaseActivity play) {
        RecyclerView pages = play.findViewById(R.id.rvPlayCaseList);
        // Waits until the play list has laid out at least one page; child 0 is the page currently
        // shown.
        waitFor("案例页", () -> pages.getChildCount() > 0);
        return pages.getChildAt(0);
    }

    /** 续费: 打开了确认订单页 (案例续费 "alxf", 这个案例, 有效期类型 4) */
    private static ConfirmProductOrderActivity renewOrder(String id) {
        Intent intent = nextOf(ConfirmProductOrderActivity.class);
        assertEquals("alxf", intent.getStringExtra("data"));
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals("4", intent.getStringExtra("type"));
        // Starts the confirm page with the checked intent and runs it through setup so its views
        // exist.
        return Robolectric.buildActivity(ConfirmProductOrderActivity.class, intent).setup().get();
    }

    private static Intent nextOf(Class<? extends Activity> cls) {
        Intent intent = nextStarted();
        // Fails unless the next started intent targets exactly the expected activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 等免费次数和有效期加载好, 返回有效期列表 */
    private static RecyclerView loaded(ReleaseCaseActivity page, String freeNum) {
        RecyclerView months = page.findViewById(R.id.rvMonths);
        // Ready when the free count equals freeNum and all three validity rows are attached, so
        // the callers can click row 0.
        waitFor("发布页加载", () -> freeNum.equals(text(page, R.id.textFreeNum)) && months.getChildCount() == 3);
        return months;
    }

    /** 点案例地址, 像地址页那样回一个地址 */
    private static void chooseAddress(ReleaseCaseActivity page) {
        click(page.findViewById(R.id.layoutAddress));
        Intent picker = nextOf(SelectAddressActivity.class);
        // Feeds an OK result to the release page as though the address picker had returned it.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("province", "浙江省").putExtra("city", "杭州市")
                .putExtra("area", "西湖区").putExtra("address", "文一西路88号"));
        // The address line shows city, area and street joined, without the province.
        assertEquals("杭州市西湖区文一西路88号", text(page, R.id.textAddress));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
