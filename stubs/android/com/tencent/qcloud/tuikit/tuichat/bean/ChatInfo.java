/*
 * Stand-in for Tencent TUIKit's chat component (not served here): who the chat view talks to: the
 * conversation type (V2TIMConversation.V2TIM_C2C), the peer's user id and the name shown as title.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ChatInfo {
    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
