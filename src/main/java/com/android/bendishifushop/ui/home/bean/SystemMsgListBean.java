/*
 * Holds one system-message row as plain strings. isRead is compared with the text "0" both by
 * SystemMsgListAdapter and by MessageFragment, which reads the same field from raw JSON, so it
 * must stay a string. id is what SystemMsgActivity passes to the detail page, and createTime is
 * shown as received, without parsing.
 */
package com.android.bendishifushop.ui.home.bean;

/**
 * 系统消息列表的一项
 */
public class SystemMsgListBean {
    //消息id
    private String id;
    //标题
    private String title;
    //内容摘要 (纯文字)
    private String content;
    //发送时间
    private String createTime;
    //是否已读 "0" 未读 "1" 已读
    private String isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
