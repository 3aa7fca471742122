/*
 * Stand-in for Tencent TUIKit's core (not served here): the chat login the login screens call after
 * the shop login, with the merchant's id and userSign. Logs in on the stand-in chat server
 * (api/chat/login, which checks the userSig); the login lasts until logout or the end of the process.
 */
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {
    private TUILogin() {
    }

    /** Logs userId in to chat; the callback runs on the main thread. */
    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    /** Ends the chat login (at once); the callback runs on the main thread. */
    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    /** The chat-logged-in user id, or null. */
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
