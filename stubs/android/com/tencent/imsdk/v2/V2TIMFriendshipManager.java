/*
 * Stand-in for the Tencent IM SDK (not served here): the friendship manager members the chat
 * settings screen calls: the block list. Backed by the stand-in chat server (api/chat/blackList,
 * addBlack, deleteBlack) for the logged-in user.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    /** Blocks each user in the list; answers one result per user (code 0 = done). */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("chat/addBlack", V2TIMManager.copyOf(userIDList), callback);
    }

    /** Unblocks each user in the list; answers one result per user (code 0 = done). */
    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("chat/deleteBlack", V2TIMManager.copyOf(userIDList), callback);
    }

    /** Answers the logged-in user's block list, in the order the users were blocked. */
    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        ChatServerClient.run(() -> {
            Object data = ChatServerClient.call("chat/blackList", "selfId", ChatServerClient.selfId());
            List<V2TIMFriendInfo> out = new ArrayList<>();
            if (data instanceof List) {
                for (Object id : (List<?>) data) {
                    out.add(new V2TIMFriendInfo(String.valueOf(id)));
                }
            }
            return out;
        }, callback);
    }

    private void change(String path, List<String> ids, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        ChatServerClient.run(() -> {
            String self = ChatServerClient.selfId();
            List<V2TIMFriendOperationResult> out = new ArrayList<>();
            for (String id : ids) {
                try {
                    ChatServerClient.call(path, "selfId", self, "peerId", id);
                    out.add(new V2TIMFriendOperationResult(id, 0, ""));
                } catch (ChatServerClient.ChatException e) {
                    if (e.code == ChatServerClient.ERR_NETWORK) {
                        throw e;
                    }
                    out.add(new V2TIMFriendOperationResult(id, e.code, e.getMessage()));
                }
            }
            return out;
        }, callback);
    }
}
