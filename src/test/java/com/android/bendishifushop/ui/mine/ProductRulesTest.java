/*
 * Drives the release, picker, order and payment screens with input that must be refused or
 * trimmed. Each refusal must show a toast, keep the screen open and start nothing, while accepted
 * picks must submit exactly what the lists show. Every test logs in first and then acts only
 * through the clicks, picks and waits of ProductTestBase. Results are read from toasts, view text,
 * the next screen's intent, the upload bucket count and the server's product records. Uploads run
 * on a background queue owned by ReleaseProductActivity, so tests that leave failed or slow
 * uploads behind drain it with finishUploadQueue before ending.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.home.activity.AddProductDesActivity;
import com.android.bendishifushop.ui.home.activity.ProductStyleActivity;
import com.android.bendishifushop.ui.mine.activity.ConfirmProductOrderActivity;
import com.android.bendishifushop.ui.mine.activity.ProductTemplateActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.activity.SelectPayTypeActivity;
import com.android.bendishifushop.ui.mine.adapter.SelectImageAdapter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 产品工作所靠的规则: 每项表单检查提示并且什么都不发, 积分抵扣的计算, 再次选图、上传时删图只提交显示的,
 * 编辑时不提交本地路径, 详情图超过 30 张时的截断。
 */
public class ProductRulesTest extends ProductTestBase {

    @Before
    public void setUp() {
        // Every test here needs a merchant; login stores it in merchant, which addProduct and
        // server.points read.
        login();
    }

    /**
     * Walks the form's checks in the order they apply: each assertChecks call leaves exactly one
     * field missing, and that field is then filled so the next check can be reached.
     */
    @Test
    public void releaseFormChecksShowTheirMessageAndGoNowhere() {
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        // Bucket count before any pick; waitUploads measures against it, so the cover makes
        // before+1 and the main image before+2.
        int before = server.objectCount(UPLOADS);
        assertChecks(release, "请输入产品名称");
        type(release, R.id.editProductName, "橡木地板");
        assertChecks(release, "请选择产品分类");
        chooseSort(release, "瓷砖");
        assertChecks(release, "请输入产品价格");
        type(release, R.id.editPrice, "199");
        assertChecks(release, "请上传产品封面");

        pick(release.findViewById(R.id.imageCover), file("cover.jpg"));
        waitUploads(before, 1);
        assertChecks(release, "请上传产品主图");
        pick(row(release.findViewById(R.id.imagesZt), 0), file("main.jpg"));
        waitUploads(before, 2);
        // With cover and main image in place, the remaining two checks (details text, then detail
        // images) are exercised through preview alone.
        click(release, R.id.btnPreview);
        assertEquals("请输入产品详情", lastToast());
        click(release, R.id.textDetails);
        AddProductDesActivity des = follow(AddProductDesActivity.class);
        type(des, R.id.editContent, "E0级环保");
        click(des, R.id.textRight);
        // The details page finishes with a result, which reaches the form only once returnResult
        // hands it over.
        returnResult(release, des);
        click(release, R.id.btnPreview);
        assertEquals("请选择产品详情图片", lastToast());
        // Nothing was published: no screen was opened and the product list with an empty type is
        // empty on the server.
        assertNothingStarted();
        assertEquals(0, products("").size());
    }

    /** 下一步和预览都停在这条提示上 */
    private static void assertChecks(ReleaseProductActivity release, String message) {
        // Both buttons must stop at the same message; assertNothingStarted runs once after both,
        // so an activity started by either one fails here.
        click(release, R.id.btnNext);
        assertEquals(message, lastToast());
        click(release, R.id.btnPreview);
        assertEquals(message, lastToast());
        assertNothingStarted();
    }

    /**
     * Each picker refuses an empty or overlong choice with a toast, stays open and returns nothing
     * to the form.
     */
    @Test
    public void pickerChecksShowTheirMessageAndReturnNothing() {
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        click(release, R.id.textProductSort);
        Dialog sortDialog = latestDialog();
        // Confirming with no row chosen keeps the dialog showing and leaves the form's category
        // text empty; only cancel closes it.
        tap(sortDialog.findViewById(R.id.textConfirm));
        assertEquals("请选择分类", lastToast());
        assertTrue(sortDialog.isShowing());
        assertEquals("", text(release, R.id.textProductSort));
        tap(sortDialog.findViewById(R.id.textCancel));
        assertFalse(sortDialog.isShowing());

        click(release, R.id.textProductStyle);
        ProductStyleActivity style = follow(ProductStyleActivity.class);
        click(style, R.id.textRight);
        assertEquals("请选择所属类别", lastToast());
        assertFalse(style.isFinishing());
        RecyclerView styles = style.findViewById(R.id.rvShowSort);
        // Six styles load from the server; tapping the first four shows the limit toast on the
        // fourth and keeps three in the selected list.
        waitFor("产品风格", () -> count(styles) == 6);
        for (int i = 0; i < 4; i++) {
            clickRow(styles, i);
        }
        assertEquals("最多选择3个", lastToast());
        assertEquals(3, count(style.findViewById(R.id.rvSelectSort)));

        click(release, R.id.textDetails);
        AddProductDesActivity des = follow(AddProductDesActivity.class);
        // Text of spaces only is refused like empty text, and the page does not finish.
        type(des, R.id.editContent, "   ");
        click(des, R.id.textRight);
        assertEquals("请输入内容", lastToast());
        assertFalse(des.isFinishing());

        click(release, R.id.textRight);
        ProductTemplateActivity templates = follow(ProductTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.rvList);
        waitFor("模板", () -> count(list) == 3);
        // Searching with an empty box only toasts; after settle the list still holds all three
        // templates.
        click(templates, R.id.textSearch);
        assertEquals("请输入搜索内容", lastToast());
        settle();
        assertEquals(3, count(list));
    }

    /**
     * A renewal order (data "cpxf", type "2") for a product whose end time was moved into the
     * expiring range; paying needs a period, and the payment page needs a method.
     */
    @Test
    public void noPeriodOrNoPayTypeSendsNothing() {
        String id = addProduct("快到期的门", "31", "木门", null);
        server.endTime("product", id, 3);
        ConfirmProductOrderActivity confirm = start(ConfirmProductOrderActivity.class, extras("data", "cpxf", "id", id, "type", "2"));
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        waitFor("有效期", () -> count(months) == 3);
        // No period row is chosen yet, so pay stops with a toast, the page stays and nothing is
        // opened.
        click(confirm, R.id.btnPay);
        assertEquals("请选择有效期", lastToast());
        settle();
        assertFalse(confirm.isFinishing());
        assertNothingStarted();

        clickRow(months, 0);
        click(confirm, R.id.btnPay);
        waitFor("续费订单", confirm::isFinishing);
        SelectPayTypeActivity pay = follow(SelectPayTypeActivity.class);
        // Last recorded WeChat request and Alipay order info before paying; finding the same
        // values afterwards shows neither payment SDK was called.
        Object wechatBefore = WXAPIFactory.lastRequest();
        String aliBefore = PayTask.lastOrderInfo();
        click(pay, R.id.btnPayNow);
        assertEquals("请选择支付方式", lastToast());
        settle();
        assertSame(wechatBefore, WXAPIFactory.lastRequest());
        assertEquals(aliBefore, PayTask.lastOrderInfo());
        assertFalse(pay.findViewById(R.id.imageWechat).isSelected());
        assertFalse(pay.findViewById(R.id.imageAli).isSelected());
    }

    /**
     * Renewal costs ¥25 for one month and ¥70 for three. With no points the deduction row stays
     * hidden; with 3000 points it offers ¥25 for one month (the whole price) and ¥30 for three, so
     * three months with deduction cost 70 − 30 = ¥40.
     */
    @Test
    public void pointsDeductionShowsOnlyWhenPointsCanPayAndIsCapped() {
        String id = addProduct("快到期的门", "31", "木门", null);
        server.endTime("product", id, 3);
        ConfirmProductOrderActivity confirm = start(ConfirmProductOrderActivity.class, extras("data", "cpxf", "id", id, "type", "2"));
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        View points = confirm.findViewById(R.id.layoutJfDk);
        waitFor("有效期", () -> count(months) == 3);
        assertEquals(View.GONE, points.getVisibility());
        clickRow(months, rowOf(months, R.id.textMarketName, "1个月"));
        settle();
        assertEquals(View.GONE, points.getVisibility());
        assertEquals("¥25", text(confirm, R.id.textMoney));

        // Points are granted after the page loaded, so the same period is tapped again before the
        // wait for the row to appear.
        server.points(merchant.getId(), 3000, "测试");
        clickRow(months, rowOf(months, R.id.textMarketName, "1个月"));
        waitFor("积分抵扣", () -> points.getVisibility() == View.VISIBLE);
        assertEquals("可使用积分抵扣¥25", text(confirm, R.id.textDkJe));
        clickRow(months, rowOf(months, R.id.textMarketName, "3个月"));
        waitFor("积分抵扣", () -> text(confirm, R.id.textDkJe).equals("可使用积分抵扣¥30"));
        click(confirm, R.id.imageUseJf);
        assertTrue(confirm.findViewById(R.id.imageUseJf).isSelected());
        assertEquals("¥40", text(confirm, R.id.textMoney));
        // 开着抵扣换有效期: 合计是新价格减去新的抵扣
        clickRow(months, rowOf(months, R.id.textMarketName, "1个月"));
        // With deduction on, switching to one month recomputes both amounts: 25 − 25 = ¥0; turning
        // it off restores ¥25.
        waitFor("换有效期后的合计", () -> text(confirm, R.id.textMoney).equals("¥0"));
        click(confirm, R.id.imageUseJf);
        assertFalse(confirm.findViewById(R.id.imageUseJf).isSelected());
        assertEquals("¥25", text(confirm, R.id.textMoney));
        // 开着抵扣换到不能抵扣的有效期: 不再用积分, 合计是原价
        click(confirm, R.id.imageUseJf);
        // Points are taken away while deduction is on; choosing three months then hides the row,
        // clears the toggle and charges the full ¥70.
        server.points(merchant.getId(), -3000, "测试");
        clickRow(months, rowOf(months, R.id.textMarketName, "3个月"));
        waitFor("不能抵扣", () -> points.getVisibility() == View.GONE);
        assertFalse(confirm.findViewById(R.id.imageUseJf).isSelected());
        assertEquals("¥70", text(confirm, R.id.textMoney));
    }

    /**
     * fillRequired has already uploaded a cover and main.jpg; the details text is set directly on
     * the view, skipping the details page.
     */
    @Test
    public void aSecondPickSubmitsOnlyWhatIsShown() {
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        fillRequired(release, "换过图的砖");
        ((TextView) release.findViewById(R.id.textDetails)).setText("换过图");
        RecyclerView details = release.findViewById(R.id.rvDetailsImages);
        int before = server.objectCount(UPLOADS);
        pick(row(details, 0), file("d1.jpg"), file("d2.jpg"));
        waitUploads(before, 2);
        pick(row(release.findViewById(R.id.imagesZt), 0), file("a.jpg"), file("b.jpg"));
        pick(row(details, 0), file("d3.jpg"));
        // Five uploads in all: d1, d2, a, b and d3. The order then carries 2 main URLs and 1
        // detail URL, the sizes of the latest picks, not the 3 each list would hold if picks were
        // added together.
        waitUploads(before, 5);
        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        assertEquals(2, confirm.getIntent().getStringExtra("imagePathZt").split(",").length);
        assertEquals(1, JSON.parseArray(confirm.getIntent().getStringExtra("data")).getJSONObject(0)
                .getString("imgUrl").split(",").length);
    }

    /** 上传还在进行时删图、选封面, 视频读不出画面: 提交的是显示的图, 封面是选的封面 */
    @Test
    public void picksWhileUploadsRunSubmitWhatIsShown() {
        // Main images a, b and c lose b, details d1 and d2 lose d2, and a cover and a video are
        // picked with no frame registered for it: seven uploads in all (3 + 1 + 2 + 1).
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        type(release, R.id.editProductName, "边传边删的砖");
        chooseSort(release, "瓷砖");
        type(release, R.id.editPrice, "199");
        ((TextView) release.findViewById(R.id.textDetails)).setText("边传边删");
        RecyclerView main = release.findViewById(R.id.imagesZt);
        RecyclerView details = release.findViewById(R.id.rvDetailsImages);
        int before = server.objectCount(UPLOADS);
        pick(row(main, 0), file("a.jpg"), file("b.jpg"), file("c.jpg"));
        clickInRow(main, 1, R.id.imageDelete);
        pick(release.findViewById(R.id.imageCover), file("cover.jpg"));
        pick(row(details, 0), file("d1.jpg"), file("d2.jpg"));
        clickInRow(details, 1, R.id.imageDelete);
        pick(release.findViewById(R.id.imageUploadVideo), file("v.mp4"));
        // All seven objects reach the bucket, deleted images included; finishUploadQueue then lets
        // the queue and its callbacks end before the form is submitted.
        waitUploads(before, 7);
        finishUploadQueue();

        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        // download returns the uploaded content, which names the picked file, so each submitted
        // URL is matched to its pick: cover.jpg, then a and c in that order, d1 and v.mp4.
        assertEquals("测试文件 cover.jpg", download(confirm.getIntent().getStringExtra("imagePathCover")));
        String[] mainUrls = confirm.getIntent().getStringExtra("imagePathZt").split(",");
        assertEquals(2, mainUrls.length);
        assertEquals("测试文件 a.jpg", download(mainUrls[0]));
        assertEquals("测试文件 c.jpg", download(mainUrls[1]));
        JSONObject item = JSON.parseArray(confirm.getIntent().getStringExtra("data")).getJSONObject(0);
        assertEquals("测试文件 d1.jpg", download(item.getString("imgUrl")));
        assertEquals("测试文件 v.mp4", download(item.getString("videoUrl")));
    }

    /** 编辑时上传失败的几张图 (本地路径挨着) 不提交 */
    @Test
    public void editSubmitsNoLocalPaths() {
        String id = addProduct("旧图的门", "31", "木门", null);
        ReleaseProductActivity edit = start(ReleaseProductActivity.class, extras("id", id, "data", "edit"));
        waitFor("产品资料", () -> text(edit, R.id.editProductName).equals("旧图的门"));
        // The files do not exist, so every upload fails and the lists keep local paths; the
        // suffixes 2 and 3 make the two picks in each list differ.
        File missing = new File(edit.getCacheDir(), "missing.jpg");
        pick(row(edit.findViewById(R.id.imagesZt), 0), missing, new File(missing.getPath() + "2"));
        pick(row(edit.findViewById(R.id.rvDetailsImages), 0), missing, new File(missing.getPath() + "3"));
        finishUploadQueue();
        click(edit, R.id.btnNext);
        waitFor("修改", edit::isFinishing);
        // The saved product still has the two template main images and the one template detail
        // image that addProduct stored, so no local path was sent and no stored URL was lost.
        JSONObject product = product(id);
        assertEquals(NetUrlUtils.BASEURL_OSS + "template/door.png," + NetUrlUtils.BASEURL_OSS + "template/door-2.png",
                product.getString("imgUrl"));
        assertEquals(NetUrlUtils.BASEURL_OSS + "template/door-2.png",
                product.getJSONArray("list").getJSONObject(0).getString("imgUrl"));
    }

    @Test
    public void moreThanThirtyDetailImagesKeepTheFirstThirty() {
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        RecyclerView details = release.findViewById(R.id.rvDetailsImages);
        // 31 picks against a limit of 30: the adapter keeps entries 0 to 29 in pick order, and the
        // last pick is dropped.
        File[] picked = new File[31];
        for (int i = 0; i < picked.length; i++) {
            // 不存在的文件: 只看表格怎么截, 上传失败不留下东西
            picked[i] = new File(release.getCacheDir(), "missing-" + i + ".jpg");
        }
        pick(row(details, 0), picked);
        SelectImageAdapter adapter = (SelectImageAdapter) details.getAdapter();
        assertEquals(30, adapter.getData().size());
        assertEquals(picked[0].getPath(), adapter.getData().get(0));
        assertEquals(picked[29].getPath(), adapter.getData().get(29));
        // The page is finished first and the queue drained after, so its failed uploads end inside
        // this test.
        release.finish();
        finishUploadQueue();
    }

    /**
     * 发布页的上传队列每张图后睡 500 毫秒, 31 张要 15 秒: 叫醒它 (快进时间) 直到队列做完,
     * 再让 (失败的) 上传回调在主线程处理完, 免得它们落到后面的测试里。
     */
    private static void finishUploadQueue() {
        // Ten-second guard: the loop fails instead of hanging if the queue thread never ends.
        long end = System.currentTimeMillis() + 10000;
        Thread queue;
        while ((queue = uploadQueue()) != null) {
            assertTrue("上传队列没有做完", System.currentTimeMillis() < end);
            // interrupt cuts the thread's sleep short; idling the main looper runs the callbacks
            // it posted, and yield gives it time to move on before the stacks are scanned again.
            queue.interrupt();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Runs whatever the last callbacks left pending.
        settle();
    }

    /** 正在跑发布页上传任务的线程 (没有: null) */
    private static Thread uploadQueue() {
        // Scans every live thread's stack for a frame of a nested or anonymous class of
        // ReleaseProductActivity (a class name after "$") and returns the first match; the caller
        // repeats the scan until none is left.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(ReleaseProductActivity.class.getName() + "$")) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }
}
