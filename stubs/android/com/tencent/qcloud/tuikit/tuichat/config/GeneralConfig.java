/*
 * Stand-in for Tencent TUIKit's chat component (not served here): the chat settings the chat screen
 * sets before building the view: the own avatar URL and nickname (the nickname labels own messages).
 */
package com.tencent.qcloud.tuikit.tuichat.config;

public class GeneralConfig {
    private String userFaceUrl;
    private String userNickname;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
