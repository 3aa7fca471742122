/*
 * Stand-in for the Tencent IM SDK (not served here): the entry point. The chat settings screen asks
 * it for the message and friendship managers (statically, as the app calls them); TUILogin logs in
 * and out through it. The login is kept in memory for this process only.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private volatile String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /** Logs in to chat on api/chat/login; the user is logged in once the callback's onSuccess runs. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        ChatServerClient.run(() -> {
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                throw new ChatServerClient.ChatException(ChatServerClient.ERR_INVALID, "userID 或 userSig 为空");
            }
            ChatServerClient.call("chat/login", "selfId", userID, "userSig", userSig);
            loginUser = userID;
            return null;
        }, callback);
    }

    /** Ends the chat login at once; the callback is told on the main thread. */
    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ChatServerClient.run(() -> null, callback);
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** A copy of the caller's id list, taken at call time (the settings screen reuses its list). */
    static List<String> copyOf(List<String> userIDList) {
        return userIDList == null ? new ArrayList<>() : new ArrayList<>(userIDList);
    }
}
