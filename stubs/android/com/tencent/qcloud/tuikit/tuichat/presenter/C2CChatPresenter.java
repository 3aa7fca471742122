/*
 * Stand-in for Tencent TUIKit's chat component (not served here): loads and sends the text messages
 * of one one-to-one chat for ChatView, on the stand-in chat server (api/chat/history, api/chat/send)
 * as the chat-logged-in user. Answers on the main thread.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.ChatServerClient;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    private ChatInfo chatInfo;

    /**
     * Called by the chat screen before the presenter is handed to the view. The stand-in chat server
     * pushes nothing, so there is nothing to listen to: ChatView reloads the history when its screen
     * resumes and every few seconds while it stays resumed.
     */
    public void initListener() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Answers the history with the peer, oldest first (the server marks it read). */
    public void loadMessages(V2TIMValueCallback<List<MessageInfo>> callback) {
        String peerId = peerId();
        ChatServerClient.run(() -> {
            String self = ChatServerClient.selfId();
            checkPeer(peerId);
            Object data = ChatServerClient.call("chat/history", "selfId", self, "peerId", peerId);
            List<MessageInfo> out = new ArrayList<>();
            if (data instanceof List) {
                for (Object o : (List<?>) data) {
                    out.add(MessageInfo.fromJson((JSONObject) o, self));
                }
            }
            return out;
        }, callback);
    }

    /** Sends a text message to the peer; answers the stored message. */
    public void sendMessage(String text, V2TIMValueCallback<MessageInfo> callback) {
        String peerId = peerId();
        ChatServerClient.run(() -> {
            String self = ChatServerClient.selfId();
            checkPeer(peerId);
            Object data = ChatServerClient.call("chat/send", "selfId", self, "peerId", peerId, "text", text);
            return MessageInfo.fromJson((JSONObject) data, self);
        }, callback);
    }

    private String peerId() {
        return chatInfo == null ? null : chatInfo.getId();
    }

    private static void checkPeer(String peerId) throws ChatServerClient.ChatException {
        if (peerId == null || peerId.isEmpty()) {
            throw new ChatServerClient.ChatException(ChatServerClient.ERR_INVALID, "没有聊天对象");
        }
    }
}
