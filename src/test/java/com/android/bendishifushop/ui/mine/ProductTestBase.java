/*
 * Shared base for product screen tests, built on AppTestCase: it logs in a merchant, seeds
 * products and free-publish state through the server's API, and offers helpers that click, read
 * and lay out views. Other helpers pick images and wait for their uploads, and hand activity
 * results back as the system would. Upload waits compare the bucket count under UPLOADS with a
 * count taken before the pick, and list helpers lay a list out before reading any row. addProduct
 * reads merchant, so login must run before it.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.StyledDialogUtils;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 产品页面测试的公共部分: 登录的商家、在服务器上先放好的产品、列表行的点击、
 * 页面结果交回调用方。
 */
public abstract class ProductTestBase extends AppTestCase {

    /** 上传到桶里的 key 前缀 (ReleaseProductActivity 的 objectKey) */
    protected static final String UPLOADS = "bendiShop/";


    /** 一个已入驻的新商家 (3 次免费发布, 0 积分) */
    protected LoginInfoBean merchant;

    protected void login() {
        // Stores the merchant whose id addProduct and the tests pass to server.points.
        merchant = loginApprovedMerchant();
    }

    // ------------------------------------------------------------ 服务器上的产品

    /** 用积分全额抵扣下单发布一个产品 (不用免费次数), 返回产品 id */
    protected String addProduct(String name, String typeId, String typeName, String videoUrl) {
        // Each call grants another 3000 points for the order below to spend; isFree "0" leaves the
        // merchant's free publishes untouched.
        server.points(merchant.getId(), 3000, "测试");
        JSONObject item = new JSONObject();
        item.put("title", name + "的详情");
        item.put("itemImgUrl", NetUrlUtils.BASEURL_OSS + "template/door-2.png");
        item.put("itemVideoUrl", videoUrl);
        // A video cover is set only when a video URL is given, so a product without video carries
        // null for both.
        item.put("itemVideoCover", videoUrl == null ? null : NetUrlUtils.BASEURL_OSS + "template/door.png");
        JSONObject dto = new JSONObject();
        dto.put("name", name);
        dto.put("price", "199");
        dto.put("cover", NetUrlUtils.BASEURL_OSS + "template/door.png");
        // Two main images, the second also used as the detail image; tests compare against these
        // exact URLs.
        dto.put("imgUrl", NetUrlUtils.BASEURL_OSS + "template/door.png," + NetUrlUtils.BASEURL_OSS + "template/door-2.png");
        dto.put("typeId", typeId);
        dto.put("typeName", typeName);
        dto.put("styleId", "21,22");
        dto.put("styleName", "现代,简约");
        dto.put("userType", "2");
        dto.put("expirationDateId", "1");
        dto.put("isIntegral", "1");
        dto.put("isFree", "0");
        JSONArray items = new JSONArray();
        items.add(item);
        dto.put("itemDto", items);
        JSONObject reply = post(NetUrlUtils.CREATE_PRODUCT_ORDER, "productOrderDTO", dto.toJSONString());
        // The reply text is the failure message, so a refused order shows the server's reason.
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply.getJSONObject("data").getString("id");
    }

    /** 用掉这个商家的免费发布次数 (之后发布要付钱) */
    protected void useFreePublishes() {
        // The free count is read once, one minimal order is placed per remaining free publish, and
        // the server must then report 0.
        int left = post(NetUrlUtils.GET_PRODUCT_FREENUM).getIntValue("data");
        for (int i = 0; i < left; i++) {
            JSONObject dto = new JSONObject();
            dto.put("name", "免费发布的产品" + i);
            dto.put("price", "1");
            dto.put("expirationDateId", "1");
            assertEquals(200, post(NetUrlUtils.CREATE_PRODUCT_ORDER, "productOrderDTO", dto.toJSONString()).getIntValue("code"));
        }
        assertEquals(0, post(NetUrlUtils.GET_PRODUCT_FREENUM).getIntValue("data"));
    }

    /** 服务器上这个商家的产品 (PRODUCT_DETAILS) */
    protected static JSONObject product(String id) {
        return post(NetUrlUtils.PRODUCT_DETAILS, "id", id).getJSONObject("data");
    }

    /** 服务器上这个商家的产品列表 (有效期类型 type), 新的在前 */
    protected static JSONArray products(String type) {
        // pageSize 100 lets one request return every product of the type, so callers can count the
        // whole list.
        return post(NetUrlUtils.PRODUCTS_LIST, "type", type, "pageSize", "100").getJSONObject("data").getJSONArray("records");
    }

    // ------------------------------------------------------------ 发布产品的表单

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 在产品分类对话框里选 name 并确定 */
    protected static void chooseSort(ReleaseProductActivity release, String name) {
        click(release, R.id.textProductSort);
        Dialog dialog = latestDialog();
        RecyclerView sorts = dialog.findViewById(R.id.rvList);
        // Waits only until some rows exist, then picks by name; if the name is missing rowOf gives
        // -1 and row fails its assertion.
        waitFor("产品分类", () -> count(sorts) > 0);
        clickRow(sorts, rowOf(sorts, R.id.textName, name));
        tap(dialog.findViewById(R.id.textConfirm));
        assertEquals(name, text(release, R.id.textProductSort));
    }

    /** 填好下一步要查的几项: 名称、分类、价格、封面、一张主图 (上传完) */
    protected static void fillRequired(ReleaseProductActivity release, String name) {
        type(release, R.id.editProductName, name);
        chooseSort(release, "瓷砖");
        type(release, R.id.editPrice, "199");
        // Same steps as in the release tests: the cover makes before+1 and the main image
        // before+2.
        int before = server.objectCount(UPLOADS);
        pick(release.findViewById(R.id.imageCover), file("cover.jpg"));
        waitUploads(before, 1);
        pick(row(release.findViewById(R.id.imagesZt), 0), file("main.jpg"));
        waitUploads(before, 2);
    }

    // ------------------------------------------------------------ 视图

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** 列表里的条目数 (不算空页提示) */
    protected static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // A BaseQuickAdapter's item count can include its empty view, so its data size is used;
        // other adapters use getItemCount, and no adapter counts as 0.
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** 列表第 position 行 (先把列表排开, 每行都有视图) */
    protected static View row(RecyclerView rv, int position) {
        // An exact 1080×20000 measure and layout makes the RecyclerView bind a holder for every
        // row that fits in that height; without it findViewHolderForAdapterPosition can return
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("没有第 " + position + " 行", holder);
        return holder.itemView;
    }

    protected static void clickRow(RecyclerView rv, int position) {
        tap(row(rv, position));
    }

    protected static void clickInRow(RecyclerView rv, int position, int id) {
        tap(row(rv, position).findViewById(id));
    }

    protected static String textInRow(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** 列表里标题是 title 的行 (没有: -1) */
    protected static int rowOf(RecyclerView rv, int titleId, String title) {
        // Returns the first row from the top whose text is equal to title.
        for (int i = 0; i < count(rv); i++) {
            if (title.equals(textInRow(rv, i, titleId))) {
                return i;
            }
        }
        return -1;
    }

    /** 我的产品第 tab 个标签页的列表 */
    protected static RecyclerView tabList(Activity myProducts, int tab) {
        ViewPager pager = myProducts.findViewById(R.id.viewPager);
        // The page fragment comes from the pager adapter, and the wait lasts until its view
        // exists, since the list lives in that view.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor("标签页 " + tab, () -> page.getView() != null);
        return page.getView().findViewById(R.id.rvProductList);
    }

    protected static Dialog latestDialog() {
        // The most recent dialog shown during the test, whichever page opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("没有弹出对话框", dialog);
        return dialog;
    }

    // ------------------------------------------------------------ 相册、上传、页面结果

    /** 等到桶里多了 n 个上传的文件, 且页面处理完上传的回调 */
    protected static void waitUploads(int before, int n) {
        // The bucket must hold at least before + n objects and the loading dialog must be gone;
        // settle then runs what the page left pending.
        waitFor("上传 " + n + " 个文件", () -> server.objectCount(UPLOADS) >= before + n
                && !StyledDialogUtils.getInstance().isLoading());
        settle();
    }

    /** 把打开的页面 (callee, 已 setResult 并 finish) 的结果交回打开它的 caller, 如同系统那样 */
    protected static void returnResult(Activity caller, Activity callee) {
        assertTrue("页面没有关闭", callee.isFinishing());
        // The callee's own intent identifies the request, so the caller gets the callee's result
        // code and data as if the system had delivered them.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** 没有再打开页面 */
    protected static void assertNothingStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares the class name with null so that a failure names the activity that was opened;
        // reading the next started activity also takes it off the queue.
        assertEquals(null, next == null ? null : next.getComponent().getClassName());
    }
}
