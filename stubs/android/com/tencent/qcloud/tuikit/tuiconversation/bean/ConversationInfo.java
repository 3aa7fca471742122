/*
 * Stand-in for Tencent TUIKit's conversation component (not served here): one one-to-one
 * conversation of the logged-in user as ConversationLayout lists it, made from the stand-in chat
 * server's item {userId, nickName, faceUrl, lastMsg, lastTime, unread, receiveOpt}.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.alibaba.fastjson.JSONObject;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final String faceUrl;
    private final String lastMessage;
    private final long lastTime;
    private final int unreadCount;
    private final int receiveOpt;

    public ConversationInfo(String id, String title, String faceUrl, String lastMessage, long lastTime,
                            int unreadCount, int receiveOpt) {
        this.id = id;
        this.title = title;
        this.faceUrl = faceUrl;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.unreadCount = unreadCount;
        this.receiveOpt = receiveOpt;
    }

    public static ConversationInfo fromJson(JSONObject o) {
        return new ConversationInfo(o.getString("userId"), o.getString("nickName"), o.getString("faceUrl"),
                o.getString("lastMsg"), o.getLongValue("lastTime"), o.getIntValue("unread"),
                o.getIntValue("receiveOpt"));
    }

    /** The peer's user id (ChatActivity's "toUserId"). */
    public String getId() {
        return id;
    }

    /** The peer's name (ChatActivity's "name"). */
    public String getTitle() {
        return title;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The text of the last message, "" after the history was cleared. */
    public String getLastMessage() {
        return lastMessage;
    }

    /** Milliseconds since 1970. */
    public long getLastTime() {
        return lastTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The receive option set for this peer (a V2TIMMessage constant). */
    public int getReceiveOpt() {
        return receiveOpt;
    }
}
