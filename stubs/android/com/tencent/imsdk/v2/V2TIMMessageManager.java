/*
 * Stand-in for the Tencent IM SDK (not served here): the message manager members the chat settings
 * screen calls: the receive option per peer and clearing a one-to-one history. Backed by the stand-in
 * chat server (api/chat/receiveOpt, setReceiveOpt, clearHistory) for the logged-in user.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    /** Sets the receive option (a V2TIMMessage constant) for each user in the list. */
    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        List<String> ids = V2TIMManager.copyOf(userIDList);
        ChatServerClient.run(() -> {
            String self = ChatServerClient.selfId();
            for (String id : ids) {
                ChatServerClient.call("chat/setReceiveOpt", "selfId", self, "peerId", id, "opt", String.valueOf(opt));
            }
            return null;
        }, callback);
    }

    /** Answers the receive option of each user in the list, in the list's order. */
    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<String> ids = V2TIMManager.copyOf(userIDList);
        ChatServerClient.run(() -> {
            String self = ChatServerClient.selfId();
            List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
            for (String id : ids) {
                Object opt = ChatServerClient.call("chat/receiveOpt", "selfId", self, "peerId", id);
                out.add(new V2TIMReceiveMessageOptInfo(id, Integer.parseInt(String.valueOf(opt))));
            }
            return out;
        }, callback);
    }

    /** Clears the logged-in user's side of the one-to-one history with userID. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        ChatServerClient.run(() -> ChatServerClient.call("chat/clearHistory",
                "selfId", ChatServerClient.selfId(), "peerId", userID), callback);
    }
}
