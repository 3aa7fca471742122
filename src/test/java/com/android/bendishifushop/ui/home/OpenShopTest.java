/*
 * Drives the shop-opening flow end to end under Robolectric and then checks what the server
 * recorded. The flow runs through the company step, the ID-card step and the store page, plus the
 * picker pages the store page opens. Each test logs in a fresh merchant, or starts one page
 * directly with extras, fills fields with type, upload and click, and moves to each newly started
 * page with follow. Picker results are handed back to the caller explicitly through back or
 * answer, because each activity is driven separately. Server state is seeded by applyFully, whose
 * values the prefill checks expect, and read back through info(); every file pick is followed by
 * waitUploads because uploads run asynchronously.
 */
package com.android.bendishifushop.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.MainActivity;
import com.android.bendishifushop.ui.SplashActivity;
import com.android.bendishifushop.ui.home.activity.MarketCategoryActivity;
import com.android.bendishifushop.ui.home.activity.ReviewResultActivity;
import com.android.bendishifushop.ui.home.activity.ScreeningMarketActivity;
import com.android.bendishifushop.ui.home.activity.SelectAddressActivity;
import com.android.bendishifushop.ui.home.activity.ShopDetailsActivity;
import com.android.bendishifushop.ui.home.activity.StoreHomePageActivity;
import com.android.bendishifushop.ui.home.activity.TenantsActivity;
import com.android.bendishifushop.ui.home.activity.UploadIDcardActivity;
import com.android.bendishifushop.ui.mine.activity.ShopMsgActivity;
import com.chaopin.commoncore.utils.StyledDialogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 开店: 基础信息 → 身份证 → 店铺主页, 及其中的选择页; 审核通过、驳回后重新申请、从店铺资料修改。
 */
public class OpenShopTest extends AppTestCase {

    /**
     * Reused both for typing and for checking prefilled fields; idCardStepChecks drops its first
     * character to get a value the page must refuse.
     */
    private static final String ID_NUM = "330102199001011234";

    /**
     * The full path for a new merchant. Each form page must finish once the review page starts
     * with status "0", and the stored record must carry the picked market, category, address and
     * two detail pictures, all readable back over HTTP.
     */
    @Test
    public void newMerchantFillsEveryStepAndIsUnderReview() throws Exception {
        String phone = newPhone();
        loginNewMerchant(phone);
        // For a merchant with no application, the splash page routes to the company page with "zc"
        // in its data extra.
        Activity tenants = launchTo(TenantsActivity.class);
        assertEquals("zc", tenants.getIntent().getStringExtra("data"));
        type(tenants, R.id.editCompanyName, "测试建材有限公司");
        upload(tenants, R.id.imageYyZz, "yyzz.jpg");
        click(tenants, R.id.textNext);

        Activity idCard = follow(UploadIDcardActivity.class);
        type(idCard, R.id.editIdCardNum, ID_NUM);
        type(idCard, R.id.editName, "张三");
        upload(idCard, R.id.imageIdCardZm, "front.jpg");
        upload(idCard, R.id.imageIdCardFm, "back.jpg");
        click(idCard, R.id.textNext);

        Activity store = follow(StoreHomePageActivity.class);
        type(store, R.id.editShopName, "张三建材");
        // 店铺地址: 搜不到时显示空状态, 搜到后选中返回 (区域一起填上)
        click(store, R.id.layoutDpDz);
        Activity address = follow(SelectAddressActivity.class);
        type(address, R.id.editAddress, "火星");
        // A search with no hits must show the empty-state layout; the wait polls because search
        // results arrive asynchronously.
        waitFor("空状态", () -> address.findViewById(R.id.layoutWdl).getVisibility() == View.VISIBLE);
        type(address, R.id.editAddress, "滨江");
        // Picking the first hit and confirming returns both the street address and the region,
        // which the two assertions after back check.
        clickItem(address, R.id.rvAddressList, 0);
        click(address, R.id.textRight);
        back(store, address);
        assertEquals("江南大道1200号", text(store, R.id.textDpDz));
        assertEquals("浙江省杭州市滨江区", text(store, R.id.textSsQy));
        // 所属市场
        click(store, R.id.layoutSsSc);
        Activity market = follow(ScreeningMarketActivity.class);
        // Row 1 rather than row 0 is picked, so the stored marketName proves that the selected row
        // was sent.
        clickItem(market, R.id.rvJcScList, 1);
        click(market, R.id.tv_login);
        back(store, market);
        // 所属类别
        click(store, R.id.layoutSsLb);
        Activity category = follow(MarketCategoryActivity.class);
        clickItem(category, R.id.rvShowSort, 0);
        click(category, R.id.textRight);
        back(store, category);
        // 店铺介绍
        click(store, R.id.layoutShop);
        Activity details = follow(ShopDetailsActivity.class);
        type(details, R.id.editContent, "主营瓷砖地板");
        click(details, R.id.textRight);
        back(store, details);
        assertEquals("主营瓷砖地板", text(store, R.id.textDpJs));
        type(store, R.id.editXxDz, "3号楼101");
        upload(store, R.id.imageShopLogo, "logo.jpg");
        upload(store, R.id.imageShopBg, "bg.jpg");
        RecyclerView pictures = store.findViewById(R.id.imageShopDetails);
        // The first cell of the detail-picture grid takes a multi-pick; two files give the two
        // comma-separated URLs counted later.
        upload(store, itemView(pictures, 0), "d1.jpg", "d2.jpg");
        upload(store, R.id.imageShopVideo, "shop.mp4");
        click(store, R.id.textNext);

        // waitStarted blocks until some page has been started, so the Intent checked here is the
        // one the submit triggered.
        Intent review = waitStarted();
        assertEquals(ReviewResultActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("0", review.getStringExtra("status"));
        // The whole three-page chain must be closing, so Back from the review page does not land
        // in the form.
        assertTrue(store.isFinishing() && idCard.isFinishing() && tenants.isFinishing());
        JSONObject info = info();
        assertEquals("0", info.getString("status"));
        assertEquals("滨江家居广场", info.getString("marketName"));
        assertEquals("瓷砖", info.getString("categoryName"));
        assertEquals("3号楼101", info.getString("detailedAddress"));
        assertEquals(2, info.getString("picture").split(",").length);
        // 上传的文件都能从 BASEURL_OSS 读回
        for (String key : new String[]{"enterpriseQualification", "bussinessIdcardFront", "bussinessIdcardBlock",
                "image", "storeBackground", "videoUrl"}) {
            // The key is passed as the assertion message so a failure names which upload could not
            // be read back.
            assertEquals(key, 200, httpGet(info.getString(key)));
        }
    }

    /**
     * After approval, a fresh run of the splash page must go straight to MainActivity instead of
     * the review page.
     */
    @Test
    public void approvedApplicationOpensMainOnNextLaunch() {
        String phone = newPhone();
        loginNewMerchant(phone);
        applyFully();
        server.approve(phone);
        launch();
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void rejectedApplicationIsReappliedWithEveryStepPrefilled() {
        String phone = newPhone();
        loginNewMerchant(phone);
        applyFully();
        server.reject(phone, "营业执照不清晰");
        Activity result = launchTo(ReviewResultActivity.class);
        // The reason is loaded from the server after the page opens, hence the poll rather than a
        // direct read.
        waitFor("驳回原因", () -> text(result, R.id.textBjYy).contains("营业执照不清晰"));
        click(result, R.id.btnApply);
        Activity tenants = follow(TenantsActivity.class);
        click(walkPrefilledSteps(tenants), R.id.textNext);
        Intent review = waitStarted();
        assertEquals(ReviewResultActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("0", review.getStringExtra("status"));
        // The review page that started the reapplication must close along with the form.
        assertTrue(result.isFinishing());
        assertEquals("0", info().getString("status"));
    }

    @Test
    public void shopProfileEditHasEveryStepPrefilled() {
        String phone = newPhone();
        loginNewMerchant(phone);
        applyFully();
        server.approve(phone);
        Activity shop = start(ShopMsgActivity.class, null);
        click(shop, R.id.textRight);
        Activity tenants = follow(TenantsActivity.class);
        assertEquals("xg", tenants.getIntent().getStringExtra("data"));
        Activity store = walkPrefilledSteps(tenants);
        // 店铺介绍带着现在的内容打开, 改后提交
        click(store, R.id.layoutShop);
        Activity details = follow(ShopDetailsActivity.class);
        // The description picker opens with the current text, so the merchant edits it rather than
        // retyping it.
        assertEquals("主营瓷砖地板", text(details, R.id.editContent));
        type(details, R.id.editContent, "主营瓷砖地板卫浴");
        click(details, R.id.textRight);
        back(store, details);
        click(store, R.id.textNext);
        waitFor("修改已提交", () -> "修改已提交，等待审核".equals(lastToast()));
        assertTrue(store.isFinishing() && tenants.isFinishing());
        // getNextStartedActivity consumes the started-activity queue; null means the edit submit
        // started no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JSONObject info = info();
        assertEquals("10", info.getString("status"));
        assertEquals("主营瓷砖地板卫浴", info.getString("particulars"));
    }

    @Test
    public void upToThreeCategoriesAreKeptAndOneCanBeRemoved() {
        loginNewMerchant(newPhone());
        Activity store = start(StoreHomePageActivity.class, extras("data", "zc"));
        click(store, R.id.layoutSsLb);
        Activity category = follow(MarketCategoryActivity.class);
        for (int i = 0; i < 3; i++) {
            clickItem(category, R.id.rvShowSort, i);
        }
        clickItem(category, R.id.rvShowSort, 3);
        assertEquals("最多选择3个", lastToast());
        RecyclerView chosen = category.findViewById(R.id.rvSelectSort);
        assertEquals(3, chosen.getAdapter().getItemCount());
        clickItem(category, R.id.rvSelectSort, 0);
        assertEquals(2, chosen.getAdapter().getItemCount());
        click(category, R.id.textRight);
        back(store, category);
        assertEquals("地板、卫浴", text(store, R.id.textSsLb));
    }

    @Test
    public void companyStepChecks() {
        Activity tenants = start(TenantsActivity.class, extras("data", "zc"));
        refused(tenants, "请输入企业名称 ");
        type(tenants, R.id.editCompanyName, "测试建材有限公司");
        refused(tenants, "请上传营业执照 ");
        // 上传还没完成
        pick(tenants.findViewById(R.id.imageYyZz), file("yyzz.jpg"));
        refused(tenants, "请上传营业执照 ");
        waitUploads();
    }

    @Test
    public void idCardStepChecks() {
        Activity idCard = start(UploadIDcardActivity.class, extras("name", "测试建材有限公司",
                "image", NetUrlUtils.BASEURL_OSS + "yyzz.jpg", "data", "zc"));
        type(idCard, R.id.editName, "张三");
        type(idCard, R.id.editIdCardNum, ID_NUM.substring(1));
        refused(idCard, "您的身份证输入有误，请重新输入 ");
        type(idCard, R.id.editIdCardNum, ID_NUM);
        // A name made of one space counts as no name.
        type(idCard, R.id.editName, " ");
        refused(idCard, "请输入真实姓名 ");
        type(idCard, R.id.editName, "张三");
        refused(idCard, "请等待身份证上传完成");
        // With only the front photo uploaded, the page still waits for the back photo.
        upload(idCard, R.id.imageIdCardZm, "front.jpg");
        refused(idCard, "请等待身份证上传完成");
    }

    @Test
    public void idCardPhotosKeepTheirSlotsAndAFailedUploadIsNotSubmitted() {
        loginNewMerchant(newPhone());
        applyFully();
        Activity idCard = start(UploadIDcardActivity.class, extras("name", "测试建材有限公司",
                "image", NetUrlUtils.BASEURL_OSS + "yyzz.jpg", "data", "hx"));
        waitFor("身份证号", () -> ID_NUM.equals(text(idCard, R.id.editIdCardNum)));
        // 换人像面时上传失败: 提示, 不交上次的图片
        pick(idCard.findViewById(R.id.imageIdCardZm), new File(idCard.getCacheDir(), "gone.jpg"));
        waitUploads();
        assertEquals("上传失败，请重试", lastToast());
        refused(idCard, "请等待身份证上传完成");
        // 人像面还在上传时就选国徽面: 两张各在各的位置
        pick(idCard.findViewById(R.id.imageIdCardZm), file("front.jpg"));
        pick(idCard.findViewById(R.id.imageIdCardFm), file("back.jpg"));
        // Next is clicked inside the poll because it stays refused until both uploads finish;
        // polling stops once any page has been started.
        waitFor("两张都传完", () -> {
            click(idCard, R.id.textNext);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent store = nextStarted();
        // Each extra is checked by downloaded content, so a swapped front and back would fail even
        // if both uploads succeeded.
        assertEquals("测试文件 front.jpg", download(store.getStringExtra("sfzzm")));
        assertEquals("测试文件 back.jpg", download(store.getStringExtra("sfzfm")));
    }

    @Test
    public void storeStepChecks() {
        String phone = newPhone();
        loginNewMerchant(phone);
        Activity store = start(StoreHomePageActivity.class, extras("companyName", "测试建材有限公司",
                "yyzz", NetUrlUtils.BASEURL_OSS + "yyzz.jpg", "idcardNum", ID_NUM, "name", "张三",
                "sfzzm", NetUrlUtils.BASEURL_OSS + "a.jpg", "sfzfm", NetUrlUtils.BASEURL_OSS + "b.jpg", "data", "zc"));
        refused(store, "请输入店铺名称");
        type(store, R.id.editShopName, "张三建材");
        refused(store, "请选择所属区域");
        answer(store, R.id.layoutSsQy, Activity.RESULT_OK, "province", "浙江省", "city", "杭州市", "area", "西湖区");
        refused(store, "请选择所属市场");
        answer(store, R.id.layoutSsSc, Activity.RESULT_OK, "id", "1", "name", "城西建材市场");
        refused(store, "请选择所属类别");
        // The category and description pickers are answered with result codes 1 and 4, not
        // RESULT_OK, so the page has to accept those codes for these fields.
        answer(store, R.id.layoutSsLb, 1, "data", "[{\"id\":\"1\",\"name\":\"瓷砖\"}]");
        refused(store, "请选择店铺地址");
        answer(store, R.id.layoutDpDz, Activity.RESULT_OK, "province", "浙江省", "city", "杭州市",
                "area", "西湖区", "address", "文一西路88号");
        refused(store, "请输入详细地址");
        type(store, R.id.editXxDz, "3号楼101");
        refused(store, "请填写店铺介绍");
        answer(store, R.id.layoutShop, 4, "data", "主营瓷砖");
        refused(store, "请上传店铺头像");
        pick(store.findViewById(R.id.imageShopLogo), file("logo.jpg"));
        // While the logo is still uploading, Next is refused with a wait message instead of the
        // next missing field.
        refused(store, "请等待上传完成");
        waitUploads();
        refused(store, "请上传店铺背景");
        upload(store, R.id.imageShopBg, "bg.jpg");
        refused(store, "请上传店铺详情图");
        assertEquals("-1", info().getString("status"));
    }

    // ------------------------------------------------------------ 操作

    /** 已登录时启动启动页 (已同意隐私协议), 等它按审核状态打开下一页 */
    private static void launch() {
        MyApplication.mPreferenceProvider.setIsFirst("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper clock by 2000 ms so work the splash page posted with a delay
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    private static <T extends Activity> T launchTo(Class<T> cls) {
        // Launches the splash page, waits until it has started a page, and returns that page as
        // cls through follow.
        launch();
        waitFor("启动页跳转", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(cls);
    }

    /** 三步都已带出资料, 一路下一步到店铺主页 */
    private static Activity walkPrefilledSteps(Activity tenants) {
        // The expected values are the ones applyFully stores, so the same merchant must have gone
        // through applyFully before this is called.
        waitFor("企业名称", () -> "测试建材有限公司".equals(text(tenants, R.id.editCompanyName)));
        click(tenants, R.id.textNext);
        Activity idCard = follow(UploadIDcardActivity.class);
        waitFor("身份证号", () -> ID_NUM.equals(text(idCard, R.id.editIdCardNum)));
        assertEquals("张三", text(idCard, R.id.editName));
        click(idCard, R.id.textNext);
        Activity store = follow(StoreHomePageActivity.class);
        waitFor("店铺名称", () -> "张三建材".equals(text(store, R.id.editShopName)));
        assertEquals("浙江省杭州市西湖区", text(store, R.id.textSsQy));
        assertEquals("城西建材市场", text(store, R.id.textSsSc));
        assertEquals("瓷砖、地板", text(store, R.id.textSsLb));
        assertEquals("文一西路88号", text(store, R.id.textDpDz));
        assertEquals("3号楼101", text(store, R.id.editXxDz));
        assertEquals("主营瓷砖地板", text(store, R.id.textDpJs));
        assertEquals(3, ((RecyclerView) store.findViewById(R.id.imageShopDetails)).getAdapter().getItemCount());
        return store;
    }

    /** 服务器上一份完整的入驻资料 */
    private static void applyFully() {
        // Posts a complete application for the logged-in merchant straight to the server without
        // the UI. Pictures are sent as one comma-joined URL string, and categoryId "1,2" names two
        // categories, matching the "瓷砖、地板" checked during prefill.
        String oss = NetUrlUtils.BASEURL_OSS;
        JSONObject reply = post(NetUrlUtils.SUBMIT_SETTLE, "companyName", "测试建材有限公司",
                "enterpriseQualification", oss + "yyzz.jpg", "realName", "张三", "bussinessIdcardNum", ID_NUM,
                "bussinessIdcardFront", oss + "a.jpg", "bussinessIdcardBlock", oss + "b.jpg", "shopName", "张三建材",
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "marketId", "1", "categoryId", "1,2",
                "address", "文一西路88号", "detailedAddress", "3号楼101", "particulars", "主营瓷砖地板",
                "image", oss + "logo.jpg", "storeBackground", oss + "bg.jpg", "picture", oss + "d1.jpg," + oss + "d2.jpg");
        assertEquals(200, (int) reply.getInteger("code"));
    }

    private static JSONObject info() {
        // Returns the data object of the merchant info reply, where status and the submitted
        // fields are read.
        return post(NetUrlUtils.MINE_PAGE_INFO).getJSONObject("data");
    }

    private static int httpGet(String url) throws IOException {
        // A plain GET that returns only the status code; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code();
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper so a click or a text change has taken effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 等列表显示出第 position 项 */
    private static View itemView(RecyclerView list, int position) {
        // Polls because RecyclerView binds rows only after its data arrives; until then
        // findViewHolderForAdapterPosition returns null.
        waitFor("列表第 " + position + " 项", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickItem(Activity activity, int listId, int position) {
        itemView(activity.findViewById(listId), position).performClick();
        idle();
    }

    /** 点下一步, 应提示 message 且不打开别的页面 */
    private static void refused(Activity activity, String message) {
        // getNextStartedActivity also removes what it returns, so each refusal leaves the started
        // queue empty for the next check.
        click(activity, R.id.textNext);
        assertEquals(message, lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 点 id 打开选择页, 并以 resultCode 和 extras 作为它的结果返回 */
    private static void answer(Activity caller, int id, int resultCode, String... extras) {
        // Used for pickers the test does not drive: the started Intent is taken and answered as if
        // that page had returned resultCode and these extras.
        click(caller, id);
        shadowOf(caller).receiveResult(nextStarted(), resultCode, new Intent().putExtras(extras(extras)));
        idle();
    }

    /** 选择页已关闭, 把它的结果交给打开它的页面 */
    private static void back(Activity caller, Activity picker) {
        // The picker's stored result code and Intent are passed to the caller explicitly, because
        // the two activities are driven separately; the picker must already be finishing.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    private static Intent waitStarted() {
        waitFor("打开下一页", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    private static void upload(Activity activity, int id, String... names) {
        upload(activity, activity.findViewById(id), names);
    }

    private static void upload(Activity activity, View view, String... names) {
        // Resolves each name to a test file, picks them all in one go, then waits until uploading
        // is over.
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = file(names[i]);
        }
        pick(view, files);
        waitUploads();
    }

    private static void waitUploads() {
        // Uploading counts as over when the loading indicator is off and the latest dialog, if
        // any, is no longer showing.
        waitFor("上传完成", () -> !StyledDialogUtils.getInstance().isLoading()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        // 上传回调先关加载框再存地址 (在上传线程里): 等它存完
        settle();
    }
}
