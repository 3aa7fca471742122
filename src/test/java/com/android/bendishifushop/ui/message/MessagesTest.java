/*
 * Exercises the message tab and the pages it opens against a test chat server. It covers the
 * conversation list and newest system notice on MainActivity, history and sending in ChatActivity,
 * the TalkSetActivity switches, clearing and reporting, and the paged system message list. setUp
 * logs in an approved merchant and has a fresh customer send one message, so each test starts with
 * that one conversation. openMain keeps the MainActivity controller so the tests can pause it when
 * a child page opens and resume it on return. Server state is checked through chat() and
 * chatList(), which query the chat service directly with both ids.
 */
package com.android.bendishifushop.ui.message;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.MainActivity;
import com.android.bendishifushop.ui.home.activity.ChatActivity;
import com.android.bendishifushop.ui.home.activity.ReportUserActivity;
import com.android.bendishifushop.ui.home.activity.SystemMsgActivity;
import com.android.bendishifushop.ui.home.activity.TalkSetActivity;
import com.android.bendishifushop.ui.mine.activity.RichTextActivity;
import com.android.bendishifushop.ui.mine.bean.LoginInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.ChatServerClient;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 消息页签的各项工作: 会话和最新系统消息、聊天、聊天设置 (免打扰、拉黑、清空记录、举报)、系统消息
 */
public class MessagesTest extends AppTestCase {

    private LoginInfoBean merchant;
    /**
     * Made unique with nanoTime so conversations from other tests on the same server never match
     * this customer.
     */
    private String customerId;
    /**
     * Set by openMain; openChat and systemMessageOpenedAndRead pause and resume through it, so
     * openMain must run first.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        merchant = loginApprovedMerchant();
        customerId = "c" + System.nanoTime();
        // The single seeded message that conversation() and the chat tests expect as the only
        // history entry.
        server.chat(customerId, "李四", merchant.getId(), "你好, 瓷砖怎么卖");
    }

    @Test
    public void tabShowsConversationsAndNewestNotice() {
        String content = "五一放假通知 " + System.nanoTime();
        server.notice("放假通知", content);
        // 测试里没有走登录页的聊天登录: 像再次启动 App 那样, 由首页登录聊天
        MainActivity main = openMain();

        ConversationInfo info = conversation(main);
        assertEquals("李四", info.getTitle());
        assertEquals("你好, 瓷砖怎么卖", info.getLastMessage());
        assertEquals(1, info.getUnreadCount());
        assertEquals("消息", text(main, R.id.textTitle));
        waitFor("最新系统消息", () -> content.equals(text(main, R.id.textMsgText)));
        assertFalse(text(main, R.id.textTime).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageReadStatus).getVisibility());

        // 页签显示着时, 新顾客的第一条消息不用离开本页就出现在会话列表
        server.chat("c" + System.nanoTime(), "王五", merchant.getId(), "在吗");
        ConversationLayout layout = main.findViewById(R.id.conversation_layout);
        // Moves the main looper clock 3 s ahead so delayed work can run and pick up the new
        // conversation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("新会话", () -> layout.getConversations().size() == 2
                && "王五".equals(layout.getConversations().get(0).getTitle()));
    }

    @Test
    public void chatFromTabReadsHistoryAndSends() {
        ChatActivity chat = openChat(openMain());
        assertEquals(customerId, chat.getIntent().getStringExtra("toUserId"));
        assertEquals("李四", chat.getIntent().getStringExtra("name"));
        ChatView chatView = chat.findViewById(R.id.chatLayout);
        waitFor("聊天记录", () -> chatView.getMessages().size() == 1);
        assertEquals("你好, 瓷砖怎么卖", chatView.getMessages().get(0).getText());

        chatView.getInputView().setText("800 一平");
        chatView.getSendButton().performClick();
        waitFor("发出的消息", () -> chatView.getMessages().size() == 2);
        MessageInfo sent = chatView.getMessages().get(1);
        assertTrue(sent.isSelf());
        JSONArray history = chatList("history");
        assertEquals(2, history.size());
        assertEquals("800 一平", history.getJSONObject(1).getString("text"));
        assertEquals(merchant.getId(), history.getJSONObject(1).getString("fromId"));

        // 聊天开着时顾客发来的消息不用离开本页就显示, 会话仍是已读
        server.chat(customerId, "李四", merchant.getId(), "能便宜点吗");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("顾客的新消息", () -> chatView.getMessages().size() == 3);
        assertEquals("能便宜点吗", chatView.getMessages().get(2).getText());
        // Unread 0 on the merchant side means the open chat marked the incoming message as read.
        assertEquals(0, chatList("conversations").getJSONObject(0).getIntValue("unread"));
    }

    @Test
    public void chatSettingsSwitchesStayWhenReopened() {
        ChatActivity chat = openChat(openMain());
        TalkSetActivity settings = openSettings(chat);
        assertEquals("聊天设置", text(settings, R.id.textTitle));
        assertFalse(settings.findViewById(R.id.imageXxMdr).isSelected());
        assertFalse(settings.findViewById(R.id.imagePbXx).isSelected());

        tap(settings.findViewById(R.id.imageXxMdr));
        tap(settings.findViewById(R.id.layoutPbXx));
        // String.valueOf lets the comparison work whether the service returns receiveOpt as a
        // number or as a string.
        waitFor("开启免打扰和拉黑", () -> "2".equals(String.valueOf(chat("receiveOpt")))
                && chatList("blackList").contains(customerId));
        settings.finish();
        TalkSetActivity reopened = openSettings(chat);
        waitFor("再次打开仍是开启", () -> reopened.findViewById(R.id.imageXxMdr).isSelected()
                && reopened.findViewById(R.id.imagePbXx).isSelected());

        tap(reopened.findViewById(R.id.imageXxMdr));
        tap(reopened.findViewById(R.id.layoutPbXx));
        waitFor("关闭免打扰和拉黑", () -> "0".equals(String.valueOf(chat("receiveOpt")))
                && !chatList("blackList").contains(customerId));
        reopened.finish();
        TalkSetActivity third = openSettings(chat);
        assertFalse(third.findViewById(R.id.imageXxMdr).isSelected());
        assertFalse(third.findViewById(R.id.imagePbXx).isSelected());
    }

    @Test
    public void clearHistoryAfterConfirm() {
        TalkSetActivity settings = openSettings(openChat(openMain()));
        tap(settings.findViewById(R.id.layoutClearMsg));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除聊天记录吗?", ((TextView) dialog.findViewById(R.id.textContent)).getText().toString());
        tap(dialog.findViewById(R.id.textConfirm));
        assertFalse(dialog.isShowing());
        waitFor("清除成功", () -> "清除成功".equals(lastToast()));
        assertEquals(0, chatList("history").size());
    }

    @Test
    public void reportUserNeedsTextThenIsStored() {
        TalkSetActivity settings = openSettings(openChat(openMain()));
        tap(settings.findViewById(R.id.layoutJb));
        ReportUserActivity report = follow(ReportUserActivity.class);
        assertEquals(customerId, report.getIntent().getStringExtra("id"));

        // 没写内容: 只提示, 不提交
        report.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入举报内容", lastToast());
        settle();
        assertTrue(reportsOf(customerId).isEmpty());

        ((EditText) report.findViewById(R.id.editContent)).setText("发广告骚扰");
        report.findViewById(R.id.btnConfirm).performClick();
        waitFor("举报已保存", () -> !reportsOf(customerId).isEmpty());
        JSONObject stored = reportsOf(customerId).get(0);
        assertEquals(merchant.getId(), stored.getString("merchantId"));
        assertEquals("发广告骚扰", stored.getString("content"));
        waitFor("提交后关闭", report::isFinishing);
    }

    @Test
    public void systemMessageOpenedAndRead() {
        String title = "平台公告 " + System.nanoTime();
        server.notice(title, "新版本上线了");
        MainActivity main = openMain();
        // Pausing mainController before following the list stands in for MainActivity leaving the
        // foreground; resuming it later lets the tab refresh, after which the dot must be gone.
        waitFor("未读红点", () -> main.findViewById(R.id.imageReadStatus).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.layoutSystemMsg).performClick();
        mainController.pause();
        SystemMsgActivity list = follow(SystemMsgActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvMsgList);
        waitFor("系统消息列表", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(title, text(row, R.id.textMsgTitle));
        assertEquals("新版本上线了", text(row, R.id.textMsgContent));

        row.performClick();
        RichTextActivity detail = follow(RichTextActivity.class);
        assertEquals("xq", detail.getIntent().getStringExtra("data"));
        waitFor("消息详情", () -> text(detail, R.id.richText).contains("新版本上线了"));

        // 回到消息页签: 已读, 红点消失
        mainController.resume();
        waitFor("红点消失", () -> main.findViewById(R.id.imageReadStatus).getVisibility() == View.GONE);
    }

    @Test
    public void systemMessagesLoadPageByPage() {
        for (int i = 0; i < 11; i++) {
            server.notice("通知" + i, "内容" + i);
        }
        int total = post(NetUrlUtils.SYSTEM_MSG_LIST, "pageNo", "1").getJSONObject("data").getIntValue("total");
        openMain().findViewById(R.id.layoutSystemMsg).performClick();
        SystemMsgActivity list = follow(SystemMsgActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvMsgList);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitFor("第 1 页", () -> rv.getAdapter().getItemCount() == 10);
        while (refresh.autoLoadMore()) {
            waitFor("下一页", () -> !refresh.isLoading());
        }
        assertTrue(refresh.isNoMoreData());
        assertEquals(total, rv.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- 步骤

    /** 登录后的首页, 第一个页签是消息 */
    private MainActivity openMain() {
        // setup() takes the activity through create, start and resume, so the tab is showing and
        // its first loads have started.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return mainController.get();
    }

    /** 等会话列表出现这位顾客 */
    private ConversationInfo conversation(MainActivity main) {
        // Waits until the list fills, then requires exactly one conversation, belonging to this
        // test's customer.
        ConversationLayout layout = main.findViewById(R.id.conversation_layout);
        waitFor("会话列表", () -> !layout.getConversations().isEmpty());
        assertEquals(1, layout.getConversations().size());
        ConversationInfo info = layout.getConversations().get(0);
        assertEquals(customerId, info.getId());
        return info;
    }

    /** 在消息页签点这位顾客的会话 */
    private ChatActivity openChat(MainActivity main) {
        conversation(main);
        ConversationLayout layout = main.findViewById(R.id.conversation_layout);
        // The first row is reached by child index (layout, its first child, first row, the row's
        // first child), so a change in that view hierarchy breaks this lookup.
        ViewGroup rows = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        // The separately built MainActivity is paused by hand, since starting ChatActivity does
        // not pause it here.
        mainController.pause();
        return follow(ChatActivity.class);
    }

    /** 聊天页右上角进入聊天设置, 等它取完当前设置 */
    private TalkSetActivity openSettings(ChatActivity chat) {
        ChatView chatView = chat.findViewById(R.id.chatLayout);
        chatView.getTitleBar().getRightIcon().performClick();
        TalkSetActivity settings = follow(TalkSetActivity.class);
        // Waits for the settings page's first chat requests, so the switch states are loaded
        // before any check.
        drainChat();
        return settings;
    }

    /** 等已发给聊天服务的请求都回来 (替身按顺序一个一个发, 回音按顺序到主线程) */
    private static void drainChat() {
        // A one-element array lets the anonymous callback set the flag.
        boolean[] done = new boolean[1];
        // Queues a request that does nothing; since requests are handled one at a time, its
        // callback comes only after the earlier ones. onError also counts as done, so a failing
        // no-op cannot stall the wait.
        ChatServerClient.run(() -> null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                done[0] = true;
            }
        });
        waitFor("聊天请求", () -> done[0]);
    }

    /** 服务器上商家这一侧与顾客的聊天数据 */
    private Object chat(String path) {
        // Both ids go with every path, so the service answers from the merchant's side of this one
        // conversation.
        Map<String, String> params = new HashMap<>();
        params.put("selfId", merchant.getId());
        params.put("peerId", customerId);
        return server.chatService().handle("api/chat/" + path, params);
    }

    private JSONArray chatList(String path) {
        return (JSONArray) chat(path);
    }

    private static List<JSONObject> reportsOf(String userId) {
        List<JSONObject> reports = server.reports();
        // Filters the list from server.reports() in place, keeping only reports about userId.
        reports.removeIf(r -> !userId.equals(r.getString("userId")));
        return reports;
    }

    /**
     * Takes android.app.Activity by its full name because Activity is not imported here; the View
     * overload reads fields inside a RecyclerView row.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
