/*
 * Binds one system message per row of item_msg_list: title, creation time, content text and a red
 * dot for unread messages.
 */
package com.android.bendishifushop.ui.home.adapter;

import android.view.View;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.home.bean.SystemMsgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 系统消息列表: 未读红点、标题、时间、内容摘要
 */
public class SystemMsgListAdapter extends BaseQuickAdapter<SystemMsgListBean, BaseViewHolder> {

    public SystemMsgListAdapter() {
        super(R.layout.item_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SystemMsgListBean bean) {
        viewHolder.setText(R.id.textMsgTitle, bean.getTitle());
        viewHolder.setText(R.id.textTime, bean.getCreateTime());
        viewHolder.setText(R.id.textMsgContent, bean.getContent());
        //未读才显示红点
        viewHolder.getView(R.id.imageReadStatus)
                .setVisibility("0".equals(bean.getIsRead()) ? View.VISIBLE : View.GONE);
    }
}
