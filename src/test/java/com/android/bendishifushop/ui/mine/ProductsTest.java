/*
 * Runs each product workflow end to end against the server. It covers publishing with styles,
 * details, images and a video, previewing, and ordering either a free publish or a points-reduced
 * paid one that reaches the payment SDKs. It also covers filling the form from a template,
 * browsing my products by tab and category with refresh and paging, and editing, hiding, renewing,
 * deleting and republishing. Tests seed products through addProduct and move end times with
 * server.endTime, then drive screens only by clicks and picks. Afterwards they check both the
 * screens and the server's records; each screen opened by a click is taken with follow, and
 * results reach the form through returnResult.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.home.activity.AddProductDesActivity;
import com.android.bendishifushop.ui.home.activity.ProductStyleActivity;
import com.android.bendishifushop.ui.mine.activity.ConfirmProductOrderActivity;
import com.android.bendishifushop.ui.mine.activity.MyproductsActivity;
import com.android.bendishifushop.ui.mine.activity.PlayProductActivity;
import com.android.bendishifushop.ui.mine.activity.ProductDetailsActivity;
import com.android.bendishifushop.ui.mine.activity.ProductTemplateActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.activity.SelectPayTypeActivity;
import com.android.bendishifushop.widget.JzvdStdTikTok;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.aboomy.pager2banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 产品的各项工作, 从打开它的页面走到结果: 发布 (预览、确认订单、免费发布或去支付)、用模板填表、
 * 我的产品 (标签、分类、刷新、分页、详情、播放视频)、编辑、隐藏与显示、续费、删除、再次发布。
 */
public class ProductsTest extends ProductTestBase {

    /**
     * A video URL under the OSS base; addProduct stores it so the detail, edit and republish tests
     * can check that it is kept.
     */
    private static final String VIDEO = NetUrlUtils.BASEURL_OSS + "bendiShop/demo.mp4";

    @Before
    public void setUp() {
        login();
    }

    /**
     * A new merchant has 3 free publishes, so ordering the filled form spends one instead of
     * paying, and the free count drops from 3 to 2.
     */
    @Test
    public void publishWithEveryPartPreviewAndFreePublish() {
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        click(mine, R.id.imageAdd);
        ReleaseProductActivity release = follow(ReleaseProductActivity.class);
        fillRequired(release, "橡木地板");

        click(release, R.id.textProductStyle);
        ProductStyleActivity style = follow(ProductStyleActivity.class);
        RecyclerView styles = style.findViewById(R.id.rvShowSort);
        waitFor("产品风格", () -> count(styles) == 6);
        // Styles are joined in tap order, giving "现代,北欧".
        clickRow(styles, rowOf(styles, R.id.textMarketName, "现代"));
        clickRow(styles, rowOf(styles, R.id.textMarketName, "北欧"));
        click(style, R.id.textRight);
        returnResult(release, style);
        assertEquals("现代,北欧", text(release, R.id.textProductStyle));

        click(release, R.id.textDetails);
        AddProductDesActivity des = follow(AddProductDesActivity.class);
        type(des, R.id.editContent, "E0级环保地板");
        click(des, R.id.textRight);
        returnResult(release, des);
        assertEquals("E0级环保地板", text(release, R.id.textDetails));

        int before = server.objectCount(UPLOADS);
        pick(row(release.findViewById(R.id.rvDetailsImages), 0), file("d1.jpg"), file("d2.jpg"));
        waitUploads(before, 2);
        File video = file("v.mp4");
        // Mounted storage and a registered frame let the page take a cover from the video; the two
        // detail images, the video and its cover make before+4.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(release.findViewById(R.id.imageUploadVideo), video);
        waitUploads(before, 4);

        click(release, R.id.btnPreview);
        ProductDetailsActivity preview = follow(ProductDetailsActivity.class);
        // Preview opens with data "yl", and the banner holds one slide for the single main image.
        assertEquals("yl", preview.getIntent().getStringExtra("data"));
        assertEquals("橡木地板", text(preview, R.id.textGoodsTitle));
        assertEquals("¥199", text(preview, R.id.textPrice));
        assertEquals(1, ((Banner) preview.findViewById(R.id.banner)).getAdapter().getItemCount());
        RecyclerView previewDetails = preview.findViewById(R.id.rvDetails);
        assertEquals("E0级环保地板", textInRow(previewDetails, 0, R.id.textDes));

        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        // Waits until the three periods, the free count of 3 and the agreement text are all shown.
        waitFor("有效期", () -> count(months) == 3 && text(confirm, R.id.textFreeNum).equals("3")
                && text(confirm, R.id.textRich).contains("发布的产品须真实有效"));
        clickRow(months, rowOf(months, R.id.textMarketName, "3个月"));
        // Three months show ¥80, but pay takes the free publish: the page closes with the
        // free-publish toast and opens no payment page.
        assertEquals("¥80", text(confirm, R.id.textPayMoney));
        click(confirm, R.id.btnPay);
        waitFor("免费发布", confirm::isFinishing);
        assertEquals("发布成功，已使用1次免费发布", lastToast());
        assertNothingStarted();

        // products("1") is the live list; its one product carries every part of the form, with one
        // main URL, two detail URLs, the video and an uploaded video cover.
        JSONArray live = products("1");
        assertEquals(1, live.size());
        JSONObject product = product(live.getJSONObject(0).getString("id"));
        assertEquals("橡木地板", product.getString("name"));
        assertEquals("瓷砖", product.getString("typeName"));
        assertEquals("现代,北欧", product.getString("styleName"));
        assertTrue(product.getString("cover").startsWith(NetUrlUtils.BASEURL_OSS + UPLOADS));
        assertEquals(1, product.getString("imgUrl").split(",").length);
        JSONObject details = product.getJSONArray("list").getJSONObject(0);
        assertEquals("E0级环保地板", details.getString("title"));
        assertEquals(2, details.getString("imgUrl").split(",").length);
        assertEquals("测试文件 v.mp4", download(details.getString("videoUrl")));
        assertTrue(details.getString("videoCover").startsWith(NetUrlUtils.BASEURL_OSS + UPLOADS));
        assertEquals(2, post(NetUrlUtils.GET_PRODUCT_FREENUM).getIntValue("data"));
    }

    /**
     * With no free publishes left and 1000 points, one month offers a ¥10 deduction and costs ¥20
     * after it, so its price is ¥30; the order is placed and then left unpaid.
     */
    @Test
    public void paidPublishUsesPointsAndStaysUnpaid() {
        useFreePublishes();
        server.points(merchant.getId(), 1000, "测试");
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        fillRequired(release, "要付钱的砖");
        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        waitFor("有效期", () -> count(months) == 3 && text(confirm, R.id.textFreeNum).equals("0"));
        clickRow(months, rowOf(months, R.id.textMarketName, "1个月"));
        View points = confirm.findViewById(R.id.layoutJfDk);
        waitFor("积分抵扣", () -> points.getVisibility() == View.VISIBLE);
        assertEquals("可使用积分抵扣¥10", text(confirm, R.id.textDkJe));
        click(confirm, R.id.imageUseJf);
        assertEquals("¥20", text(confirm, R.id.textMoney));
        click(confirm, R.id.btnPay);

        waitFor("下单", confirm::isFinishing);
        SelectPayTypeActivity pay = follow(SelectPayTypeActivity.class);
        String orderId = JSON.parseObject(pay.getIntent().getStringExtra("data")).getString("orderId");
        // The pay page shows the amount without a currency sign.
        assertEquals("20", text(pay, R.id.textMoney));
        click(pay, R.id.layoutWechat);
        assertTrue(pay.findViewById(R.id.imageWechat).isSelected());
        click(pay, R.id.btnPayNow);
        // Payment does not complete here, so each attempt ends in the "支付未完成" toast; the WeChat
        // request carries the order id as prepayId.
        waitFor("微信支付的结果", () -> "支付未完成".equals(lastToast()));
        assertEquals(orderId, ((PayReq) WXAPIFactory.lastRequest()).prepayId);
        // Clearing toasts makes the next wait see the Alipay attempt's toast rather than the one
        // WeChat left.
        ShadowToast.reset();
        click(pay, R.id.layoutAli);
        assertTrue(pay.findViewById(R.id.imageAli).isSelected());
        assertFalse(pay.findViewById(R.id.imageWechat).isSelected());
        click(pay, R.id.btnPayNow);
        waitFor("支付宝的结果", () -> "支付未完成".equals(lastToast()));
        // Choosing Alipay deselects WeChat, and its order info carries the same id as
        // out_trade_no.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=" + orderId));

        // The unpaid product is not live, yet the server reports 0 deductible points, so the 1000
        // points were spent by the order.
        assertEquals(-1, names(products("1")).indexOf("要付钱的砖"));
        assertEquals("0", post(NetUrlUtils.DEDUCT_POINTS, "price", "1").getJSONObject("data").getString("points"));
    }

    @Test
    public void templateSearchPreviewAndUseFillTheForm() {
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        click(release, R.id.textRight);
        ProductTemplateActivity templates = follow(ProductTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.rvList);
        waitFor("模板", () -> count(list) == 3);
        // Searching "餐桌" narrows the three templates to one; the delete icon clears the box and
        // reloads all three.
        type(templates, R.id.editSearch, "餐桌");
        click(templates, R.id.textSearch);
        waitFor("搜索", () -> count(list) == 1 && textInRow(list, 0, R.id.textTitle).equals("岩板餐桌"));
        click(templates, R.id.imageDelete);
        assertEquals("", text(templates, R.id.editSearch));
        waitFor("清空搜索", () -> count(list) == 3);

        // The row is found by title; tapping the row previews the template (data "mb"), while its
        // use button returns it to the form.
        int door = rowOf(list, R.id.textTitle, "实木复合门");
        clickRow(list, door);
        ProductDetailsActivity preview = follow(ProductDetailsActivity.class);
        assertEquals("mb", preview.getIntent().getStringExtra("data"));
        waitFor("模板详情", () -> text(preview, R.id.textGoodsTitle).equals("实木复合门"));
        // Styles show joined with " | " on the details page, while the form gets them joined with
        // commas.
        assertEquals("现代 | 简约", text(preview, R.id.textDes));
        assertEquals(2, ((Banner) preview.findViewById(R.id.banner)).getAdapter().getItemCount());

        clickInRow(list, door, R.id.btnUse);
        waitFor("使用模板", templates::isFinishing);
        returnResult(release, templates);
        assertEquals("实木复合门", text(release, R.id.editProductName));
        assertEquals("1299", text(release, R.id.editPrice));
        assertEquals("木门", text(release, R.id.textProductSort));
        assertEquals("现代,简约", text(release, R.id.textProductStyle));
        assertEquals("E0级环保板材，静音门锁，含安装。", text(release, R.id.textDetails));

        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        // The template's category id and both main image URLs go on to the order unchanged.
        assertEquals("31", confirm.getIntent().getStringExtra("sortId"));
        assertEquals(NetUrlUtils.BASEURL_OSS + "template/door.png," + NetUrlUtils.BASEURL_OSS + "template/door-2.png",
                confirm.getIntent().getStringExtra("imagePathZt"));
    }

    @Test
    public void myProductsByTabCategoryRefreshAndPaging() {
        // 14 products: 11 doors, a tile, a door moved to expiring and a toilet moved to expired.
        // Pages hold 10, so the all tab and the page's own list each start at 10 of their 13,
        // every product but the expired one.
        for (int i = 1; i <= 11; i++) {
            addProduct("木门" + i, "31", "木门", null);
        }
        String tile = addProduct("客厅瓷砖", "32", "瓷砖", null);
        server.endTime("product", addProduct("快到期的门", "31", "木门", null), 3);
        server.endTime("product", addProduct("过期的马桶", "33", "马桶", null), -1);

        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView all = tabList(mine, 0);
        RecyclerView expiring = tabList(mine, 1);
        RecyclerView expired = tabList(mine, 2);
        RecyclerView own = mine.findViewById(R.id.rvProductsList);
        waitFor("三个标签的列表", () -> count(all) == 10 && count(expiring) == 1 && count(expired) == 1 && count(own) == 10);
        assertEquals("快到期的门", textInRow(expiring, 0, R.id.textTitle));
        assertEquals("过期的马桶", textInRow(expired, 0, R.id.textTitle));
        assertEquals("已过期", textInRow(expired, 0, R.id.textTime));
        XTabLayout tabs = mine.findViewById(R.id.tabLayout);
        // Tapping a tab moves the pager; tab 0 is selected again before the paging checks.
        tap(tabs.getTabAt(2).getView());
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.viewPager)).getCurrentItem());
        tap(tabs.getTabAt(0).getView());

        // 没取到的一页 (登录失效): 收起刷新、加载并提示, 下次加载还取这一页; 页面自己的 (隐藏的) 列表也是
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        SmartRefreshLayout ownRefresh = (SmartRefreshLayout) own.getParent();
        // expireLogin ends the session and returns the token so it can be put back.
        String token = expireLogin();
        for (SmartRefreshLayout layout : new SmartRefreshLayout[]{refresh, ownRefresh}) {
            layout.autoRefresh();
            waitFor("刷新失败", () -> !layout.isRefreshing() && "登录已失效，请重新登录".equals(lastToast()));
            layout.autoLoadMore();
            waitFor("加载失败", () -> !layout.isLoading());
        }
        MyApplication.mPreferenceProvider.setToken(token);
        refresh.autoLoadMore();
        ownRefresh.autoLoadMore();
        // With the token back, one load more per list reaches 13, so the page that failed is
        // fetched again, not skipped.
        waitFor("第二页", () -> count(all) == 13 && count(own) == 13);
        // 隐藏一行后从第 1 页重新加载, 不把第 2 页再接一遍
        clickInRow(own, 0, R.id.btnRight);
        waitFor("隐藏后第 1 页", () -> count(own) == 10 && textInRow(own, 0, R.id.btnRight).equals("显示"));
        // The all tab already holds both pages, so its next load more reports no more data.
        refresh.autoLoadMore();
        waitFor("没有更多", refresh::isNoMoreData);

        // The new lamp makes 14 in the all tab: refresh restarts at page 1 with the lamp first,
        // and one load more fetches the other 4.
        addProduct("新上架的灯", "35", "吊灯", null);
        refresh.autoRefresh();
        waitFor("刷新", () -> count(all) == 10 && textInRow(all, 0, R.id.textTitle).equals("新上架的灯"));
        refresh.autoLoadMore();
        waitFor("再一页", () -> count(all) == 14);
        clickInRow(all, 0, R.id.btnRight);
        waitFor("隐藏后第 1 页", () -> count(all) == 10 && textInRow(all, 0, R.id.btnRight).equals("显示"));

        click(mine, R.id.imageCpFl);
        // The category popup lists 7 rows; choosing the tile category closes it and reloads the
        // all tab with the single tile product.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = popup.getContentView().findViewById(R.id.rvList);
        waitFor("产品分类", () -> count(sorts) == 7);
        clickRow(sorts, rowOf(sorts, R.id.textSortName, "瓷砖"));
        assertFalse(popup.isShowing());
        waitFor("按分类", () -> count(all) == 1 && textInRow(all, 0, R.id.textTitle).equals("客厅瓷砖"));

        // 换标签时按选的分类重新加载; 没有产品的分类清空列表
        server.endTime("product", tile, -1);
        tap(tabs.getTabAt(2).getView());
        waitFor("已过期的瓷砖", () -> count(expired) == 1 && textInRow(expired, 0, R.id.textTitle).equals("客厅瓷砖"));
        click(mine, R.id.imageCpFl);
        RecyclerView sorts2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvList);
        waitFor("产品分类", () -> count(sorts2) == 7);
        clickRow(sorts2, rowOf(sorts2, R.id.textSortName, "木门"));
        waitFor("没有过期的木门", () -> count(expired) == 0);

        // 再次打开我的产品: 从全部分类开始
        MyproductsActivity again = start(MyproductsActivity.class, null);
        // A new page does not carry the filter over: the all tab shows 10 products across
        // categories, lamp first.
        RecyclerView allAgain = tabList(again, 0);
        waitFor("全部分类", () -> count(allAgain) == 10 && textInRow(allAgain, 0, R.id.textTitle).equals("新上架的灯"));
    }

    @Test
    public void openDetailsAndPlayTheVideo() {
        // Tapping the row opens details with the product id; the details text is the one
        // addProduct set, the name followed by "的详情".
        String id = addProduct("带视频的门", "31", "木门", VIDEO);
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView all = tabList(mine, 0);
        waitFor("列表", () -> count(all) == 1);
        clickRow(all, 0);
        ProductDetailsActivity details = follow(ProductDetailsActivity.class);
        assertEquals(id, details.getIntent().getStringExtra("id"));
        waitFor("产品详情", () -> text(details, R.id.textGoodsTitle).equals("带视频的门"));
        assertEquals("¥199", text(details, R.id.textPrice));
        assertEquals("现代 | 简约", text(details, R.id.textDes));
        RecyclerView rows = details.findViewById(R.id.rvDetails);
        assertEquals("带视频的门的详情", textInRow(rows, 0, R.id.textDes));

        // The detail row's video area opens the player on the stored URL; its back button is
        // visible and finishes the page.
        clickInRow(rows, 0, R.id.layoutVideo);
        PlayProductActivity play = follow(PlayProductActivity.class);
        JzvdStdTikTok player = play.findViewById(R.id.stdTikTok);
        assertEquals(VIDEO, player.jzDataSource.getCurrentUrl().toString());
        assertEquals(View.VISIBLE, player.backButton.getVisibility());
        tap(player.backButton);
        assertTrue(play.isFinishing());
    }

    @Test
    public void editKeepsTheVideo() {
        String id = addProduct("旧名字", "31", "木门", VIDEO);
        // The video cover stored before editing, compared with the one saved after it.
        String cover = product(id).getJSONArray("list").getJSONObject(0).getString("videoCover");
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView all = tabList(mine, 0);
        waitFor("列表", () -> count(all) == 1);
        // The middle button opens the release page in edit mode (data "edit"), with its next
        // button relabelled "确认编辑".
        clickInRow(all, 0, R.id.btnMid);
        ReleaseProductActivity edit = follow(ReleaseProductActivity.class);
        assertEquals("edit", edit.getIntent().getStringExtra("data"));
        assertEquals("确认编辑", text(edit, R.id.btnNext));
        waitFor("产品资料", () -> text(edit, R.id.editProductName).equals("旧名字"));
        type(edit, R.id.editProductName, "新名字");
        // Only the name changes; the saved product keeps both main images, the video, its cover
        // and the detail image.
        click(edit, R.id.btnNext);
        waitFor("修改", edit::isFinishing);
        assertEquals("修改成功", lastToast());

        JSONObject product = product(id);
        assertEquals("新名字", product.getString("name"));
        assertEquals(2, product.getString("imgUrl").split(",").length);
        JSONObject item = product.getJSONArray("list").getJSONObject(0);
        assertEquals(VIDEO, item.getString("videoUrl"));
        assertEquals(cover, item.getString("videoCover"));
        assertEquals(NetUrlUtils.BASEURL_OSS + "template/door-2.png", item.getString("imgUrl"));
    }

    @Test
    public void hideAndShowAgain() {
        String id = addProduct("可隐藏的门", "31", "木门", null);
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView all = tabList(mine, 0);
        waitFor("列表", () -> count(all) == 1);
        // The right button toggles the product: hiding sets status "0" and relabels the button
        // "显示", and showing sets "1" again.
        assertEquals("隐藏", textInRow(all, 0, R.id.btnRight));
        clickInRow(all, 0, R.id.btnRight);
        waitFor("隐藏", () -> textInRow(all, 0, R.id.btnRight).equals("显示"));
        assertEquals("已隐藏", lastToast());
        assertEquals("0", product(id).getString("status"));
        clickInRow(all, 0, R.id.btnRight);
        waitFor("显示", () -> textInRow(all, 0, R.id.btnRight).equals("隐藏"));
        assertEquals("已显示", lastToast());
        assertEquals("1", product(id).getString("status"));
    }

    @Test
    public void renewAnExpiringProductGoesToPayment() {
        String id = addProduct("快到期的门", "31", "木门", null);
        server.endTime("product", id, 3);
        // End time before renewal; an unfinished payment must leave it unchanged.
        String endTime = product(id).getString("endTime");
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView expiring = tabList(mine, 1);
        waitFor("即将过期", () -> count(expiring) == 1);
        assertEquals("续费", textInRow(expiring, 0, R.id.btnLeft));
        clickInRow(expiring, 0, R.id.btnLeft);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        assertEquals("cpxf", confirm.getIntent().getStringExtra("data"));
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        waitFor("续费的有效期", () -> count(months) == 3);
        clickRow(months, rowOf(months, R.id.textMarketName, "1个月"));
        // Renewing for one month costs ¥25, shown again as 25 on the pay page.
        assertEquals("¥25", text(confirm, R.id.textPayMoney));
        click(confirm, R.id.btnPay);
        waitFor("续费订单", confirm::isFinishing);
        SelectPayTypeActivity pay = follow(SelectPayTypeActivity.class);
        assertEquals("25", text(pay, R.id.textMoney));
        click(pay, R.id.layoutAli);
        click(pay, R.id.btnPayNow);
        waitFor("支付宝的结果", () -> "支付未完成".equals(lastToast()));
        assertEquals(endTime, product(id).getString("endTime"));
    }

    @Test
    public void deleteAnExpiredProduct() {
        server.endTime("product", addProduct("过期的马桶", "33", "马桶", null), -1);
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView expired = tabList(mine, 2);
        waitFor("已过期", () -> count(expired) == 1);
        assertEquals("删除", textInRow(expired, 0, R.id.btnLeft));
        // The left button on an expired row deletes after a confirm dialog; the server's list of
        // type "3" is empty afterwards.
        clickInRow(expired, 0, R.id.btnLeft);
        Dialog hint = latestDialog();
        assertEquals("确定要删除此产品吗?", ((android.widget.TextView) hint.findViewById(R.id.textContent)).getText().toString());
        tap(hint.findViewById(R.id.textConfirm));
        waitFor("删除", () -> count(expired) == 0);
        assertEquals("删除成功", lastToast());
        assertEquals(0, products("3").size());
    }

    @Test
    public void publishAnExpiredProductAgainWithItsVideo() {
        String id = addProduct("过期的门", "31", "木门", VIDEO);
        server.endTime("product", id, -1);
        MyproductsActivity mine = start(MyproductsActivity.class, null);
        RecyclerView expired = tabList(mine, 2);
        waitFor("已过期", () -> count(expired) == 1);
        // An expired row offers republish on its right button, which opens the release page with
        // the product's id and fills the form from the server.
        assertEquals("再次发布", textInRow(expired, 0, R.id.btnRight));
        clickInRow(expired, 0, R.id.btnRight);
        ReleaseProductActivity release = follow(ReleaseProductActivity.class);
        assertEquals(id, release.getIntent().getStringExtra("id"));
        waitFor("产品资料", () -> text(release, R.id.editProductName).equals("过期的门"));
        click(release, R.id.btnNext);
        ConfirmProductOrderActivity confirm = follow(ConfirmProductOrderActivity.class);
        RecyclerView months = confirm.findViewById(R.id.rvMonths);
        waitFor("有效期", () -> count(months) == 3);
        // Any period will do; the merchant still has free publishes, so paying closes the page
        // without a payment step.
        clickRow(months, 0);
        click(confirm, R.id.btnPay);
        waitFor("免费发布", confirm::isFinishing);

        // The live list holds one product, with the old name and the video URL carried over.
        JSONArray live = products("1");
        assertEquals(1, live.size());
        JSONObject again = product(live.getJSONObject(0).getString("id"));
        assertEquals("过期的门", again.getString("name"));
        assertEquals(VIDEO, again.getJSONArray("list").getJSONObject(0).getString("videoUrl"));
    }

    /**
     * Product names of a list reply, in the server's order.
     */
    private static java.util.List<String> names(JSONArray rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            names.add(rows.getJSONObject(i).getString("name"));
        }
        return names;
    }
}
