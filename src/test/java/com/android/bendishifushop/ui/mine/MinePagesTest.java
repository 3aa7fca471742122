/*
 * Checks the pages reached from the Mine screen: points, browse records, collections, orders,
 * feedback and about. Each test seeds data on the server for the logged-in merchant, opens the
 * page either by tapping its Mine row through openFromMine or by starting it directly, and waits
 * for the expected text in the list. One test covers paging: ten per page, the no-more-data state,
 * and a refresh that starts again from the first page. Error tests use an invalid token and check
 * that the server's message reaches a toast and that the refresh stops. Feedback tests check what
 * the server stored, and that blank input sends nothing.
 */
package com.android.bendishifushop.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.activity.AboutUsActivity;
import com.android.bendishifushop.ui.mine.activity.BrowseRecordsActivity;
import com.android.bendishifushop.ui.mine.activity.CollectedActivity;
import com.android.bendishifushop.ui.mine.activity.FeedBackActivity;
import com.android.bendishifushop.ui.mine.activity.MyOrderActivity;
import com.android.bendishifushop.ui.mine.activity.PointsDetailsActivity;
import com.android.bendishifushop.ui.mine.activity.ShopMsgActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * "我的" 页打开的列表页、意见反馈和关于我们
 */
public class MinePagesTest extends MineTestCase {

    @Test
    public void pointsShowWhatTheServerGave() {
        LoginInfoBean me = loginApprovedMerchant();
        // The granted amount must appear in the list with a plus sign.
        server.points(me.getPhone(), 500, "邀请奖励");
        PointsDetailsActivity page = openFromMine(R.id.layoutJf, PointsDetailsActivity.class);
        View list = page.findViewById(R.id.rvPoints);
        waitFor("积分明细", () -> texts(list).contains("邀请奖励|"));
        assertTrue(texts(page.findViewById(R.id.textTitle)).contains("积分明细"));
        assertTrue(texts(list).contains("+500"));
    }

    @Test
    public void browseRecordsShowVisits() {
        LoginInfoBean me = loginApprovedMerchant();
        // A visit to the shop by a named visitor shows as a browse-record row.
        server.visit(me.getPhone(), "shop", null, "李四");
        BrowseRecordsActivity page = openFromMine(R.id.layoutLlJl, BrowseRecordsActivity.class);
        View list = page.findViewById(R.id.rvPoints);
        waitFor("浏览记录", () -> texts(list).contains("李四|"));
        assertTrue(texts(list).contains("浏览了你的主页"));
    }

    @Test
    public void collectionsShowCollects() {
        LoginInfoBean me = loginApprovedMerchant();
        server.collect(me.getPhone(), "shop", null, "王五");
        CollectedActivity page = openFromMine(R.id.layoutBsc, CollectedActivity.class);
        View list = page.findViewById(R.id.rvPoints);
        waitFor("收藏记录", () -> texts(list).contains("王五|"));
        assertTrue(texts(list).contains("收藏了你的店铺"));
    }

    @Test
    public void ordersShowPublishOrders() {
        loginApprovedMerchant();
        // Publishing a case creates the order that the orders page lists as "发布案例".
        newCase("客厅翻新", NetUrlUtils.BASEURL_OSS + "template/door.png", "");
        MyOrderActivity page = openFromMine(R.id.layoutWdDd, MyOrderActivity.class);
        View list = page.findViewById(R.id.rvPoints);
        waitFor("订单", () -> texts(list).contains("发布案例|"));
    }

    @Test
    public void emptyListShowsEmptyView() {
        loginApprovedMerchant();
        CollectedActivity page = start(CollectedActivity.class, null);
        View list = page.findViewById(R.id.rvPoints);
        // With no collections seeded, the list shows its empty text instead of rows.
        waitFor("空列表", () -> texts(list).contains("暂无数据"));
    }

    @Test
    public void listPagesByTenAndRefreshStartsAgain() {
        LoginInfoBean me = loginApprovedMerchant();
        // Twelve entries: the first page holds ten and the second holds two.
        for (int i = 1; i <= 12; i++) {
            server.points(me.getPhone(), i, "奖励" + i);
        }
        PointsDetailsActivity page = start(PointsDetailsActivity.class, null);
        RecyclerView list = page.findViewById(R.id.rvPoints);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        waitFor("第 1 页", () -> list.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        waitFor("第 2 页", () -> list.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        refresh.autoLoadMore();
        // A third load finds nothing more, marks the end of the data and leaves the count at
        // twelve.
        waitFor("没有更多", refresh::isNoMoreData);
        assertEquals(12, list.getAdapter().getItemCount());
        // Refresh reloads from page one, so the list drops back to ten.
        refresh.autoRefresh();
        waitFor("刷新", () -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void listErrorShowsServerMessage() {
        loginApprovedMerchant();
        // A made-up token makes the server answer with the login-expired message.
        MyApplication.mPreferenceProvider.setToken("expired-token");
        SmartRefreshLayout refresh = start(BrowseRecordsActivity.class, null).findViewById(R.id.refreshLayout);
        waitFor("错误提示", () -> "登录已失效，请重新登录".equals(lastToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void shopProfileImageTapWithoutTheProfileShowsNothing() {
        loginApprovedMerchant();
        // The login is expired before the page opens, so the shop profile never loads.
        expireLogin();
        ShopMsgActivity page = start(ShopMsgActivity.class, null);
        click(page.findViewById(R.id.imageDpTx));
        // Without a loaded profile, tapping the avatar must not open the image viewer.
        assertFalse(page.iwHelper.getImageWatcher().isShowing());
    }

    @Test
    public void feedbackIsStored() {
        LoginInfoBean me = loginApprovedMerchant();
        FeedBackActivity page = openFromMine(R.id.layoutYjFk, FeedBackActivity.class);
        ((EditText) page.findViewById(R.id.editContent)).setText("希望能批量上传图片");
        click(page.findViewById(R.id.btnConfirm));
        waitFor("提交", page::isFinishing);
        assertEquals("提交成功", lastToast());
        // The server stores the submitted text for this merchant's phone.
        assertEquals("希望能批量上传图片", server.feedback(me.getPhone()));
    }

    @Test
    public void emptyFeedbackShowsMessageAndSendsNothing() {
        LoginInfoBean me = loginApprovedMerchant();
        FeedBackActivity page = start(FeedBackActivity.class, null);
        ((EditText) page.findViewById(R.id.editContent)).setText("   ");
        click(page.findViewById(R.id.btnConfirm));
        settle();
        assertEquals("请输入您的意见或建议", lastToast());
        assertFalse(page.isFinishing());
        // Nothing is stored for this phone, so no request reached the server.
        assertEquals("", server.feedback(me.getPhone()));
    }

    @Test
    public void aboutShowsThePlatformText() {
        loginApprovedMerchant();
        AboutUsActivity page = openFromMine(R.id.layoutAbout, AboutUsActivity.class);
        assertEquals("关于平台", ((TextView) page.findViewById(R.id.textTitle)).getText().toString());
        // The title is set at once, while the rich text arrives later and is waited for.
        waitFor("关于平台", () -> texts(page.findViewById(R.id.richText)).contains("本平台是连接本地建材商家"));
    }
}
