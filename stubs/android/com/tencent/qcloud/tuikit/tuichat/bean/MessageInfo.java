/*
 * Stand-in for Tencent TUIKit's chat component (not served here): one text message of a one-to-one
 * chat as the chat view shows it, made from the stand-in chat server's message
 * {msgId, fromId, toId, text, time}.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.alibaba.fastjson.JSONObject;

public class MessageInfo {
    private final String msgId;
    private final String fromUser;
    private final String toUser;
    private final String text;
    private final long time;
    private final boolean self;

    public MessageInfo(String msgId, String fromUser, String toUser, String text, long time, boolean self) {
        this.msgId = msgId;
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.text = text;
        this.time = time;
        this.self = self;
    }

    /** Reads a server message; selfId tells which side sent it. */
    public static MessageInfo fromJson(JSONObject o, String selfId) {
        String from = o.getString("fromId");
        return new MessageInfo(o.getString("msgId"), from, o.getString("toId"), o.getString("text"),
                o.getLongValue("time"), from != null && from.equals(selfId));
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public String getText() {
        return text;
    }

    /** Milliseconds since 1970. */
    public long getTime() {
        return time;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return self;
    }
}
