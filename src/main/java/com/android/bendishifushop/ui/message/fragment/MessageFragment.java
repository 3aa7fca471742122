/*
 * Runs the message tab: a system-message card and a conversation list. The card asks the
 * system-message list for page 1 with a page size of 1 and shows that single record; the
 * conversation view loads its own data. refresh() does both and is reached from onResume while the
 * tab is visible and not hidden, and from setUserVisibleHint when the tab becomes visible while
 * already resumed, which covers both returning from another screen and switching tabs. binding is
 * cleared in onDestroyView, and refresh and the network callback both check it before touching
 * views.
 */
package com.android.bendishifushop.ui.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.databinding.FragMessageBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.activity.ChatActivity;
import com.android.bendishifushop.ui.home.activity.SystemMsgActivity;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 消息页签: 顶栏 "消息"、系统消息入口 (最新一条系统消息的内容和时间)、聊天会话列表。
 * 点会话进入 ChatActivity (toUserId, name), 点系统消息进入 SystemMsgActivity;
 * 页面再次显示时 (回到本页、切回本页签) 重新取系统消息和会话。
 */
public class MessageFragment extends LazyBaseFragments {

    /**
     * Non-null only between bindLayout and onDestroyView.
     */
    private FragMessageBinding binding;

    public MessageFragment() {
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        binding = FragMessageBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparentForWindow(mContext);
        binding.layoutTop.textTitle.setText("消息");
        // The dot and time start empty, and stay that way until the first successful fetch fills
        // them.
        binding.imageReadStatus.setVisibility(View.GONE);
        binding.textTime.setText("");
    }

    @Override
    public void initData() {
        //系统消息入口
        binding.layoutSystemMsg.setOnClickListener(v ->
                startActivity(new Intent(mContext, SystemMsgActivity.class)));
        //点会话进入聊天
        binding.conversationLayout.setOnItemClickListener((view, position, info) -> {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("toUserId", info.getId());
            // A conversation with an empty title sends its id as the name, so the chat screen
            // still gets a label to show.
            intent.putExtra("name", StringUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
            startActivity(intent);
        });
    }

    /**
     * 刷新系统消息入口和会话列表
     */
    private void refresh() {
        // Skips work when the view is gone or the fragment is detached; without this, a visibility
        // change after onDestroyView would dereference a null binding.
        if (binding == null || !isAdded()) {
            return;
        }
        getSystemMsg();
        binding.conversationLayout.loadConversation();
    }

    /**
     * 取第 1 页系统消息, 入口显示最新一条的内容和时间, 未读显示红点
     */
    private void getSystemMsg() {
        // With pageSize 1 at most one record comes back, and the code below treats that record at
        // index 0 as the newest message.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SYSTEM_MSG_LIST)
                .addParam("pageNo", 1)
                .addParam("pageSize", 1)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The reply can arrive after onDestroyView; binding is null then and the
                        // result is dropped.
                        if (binding == null) {
                            return;
                        }
                        // The data is turned into text and parsed as an object holding a "records"
                        // array; a missing array and an empty array both take the "no messages"
                        // branch and clear the time and dot.
                        JSONArray records = JSONObject.parseObject(String.valueOf(data)).getJSONArray("records");
                        if (records == null || records.isEmpty()) {
                            binding.textMsgText.setText("暂无系统消息");
                            binding.textTime.setText("");
                            binding.imageReadStatus.setVisibility(View.GONE);
                            return;
                        }
                        JSONObject newest = records.getJSONObject(0);
                        String content = newest.getString("content");
                        // When the newest message has empty content, its title is shown instead.
                        binding.textMsgText.setText(StringUtils.isEmpty(content) ? newest.getString("title") : content);
                        binding.textTime.setText(newest.getString("createTime"));
                        binding.imageReadStatus.setVisibility("0".equals(newest.getString("isRead"))
                                ? View.VISIBLE : View.GONE);
                    }

                    // A server error or network failure leaves the card showing whatever it showed
                    // before.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //从聊天、系统消息等页面回来
        if (getUserVisibleHint() && !isHidden()) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //切回本页签 (MainActivity 显示页签时通知可见)
        if (isVisibleToUser && isResumed()) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree go; refresh and the pending callback test
        // for null instead of using stale views.
        binding = null;
    }
}
