/*
 * Shows the system-message list through the shared paged-list base class: this class supplies the
 * layout, title, list address, row class and adapter, and the base does the loading. Tapping a row
 * opens RichTextActivity in its "xq" mode with that message's id. Every resume after the first
 * asks the refresh view to reload page 1, so the read dots cleared by the detail page are gone
 * when the user comes back.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.databinding.ActivitySystemMsgBinding;
import com.android.bendishifushop.ui.home.adapter.SystemMsgListAdapter;
import com.android.bendishifushop.ui.home.bean.SystemMsgListBean;
import com.android.bendishifushop.ui.mine.activity.PagedListActivity;
import com.android.bendishifushop.ui.mine.activity.RichTextActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 系统消息: 分页列表, 下拉刷新、上拉加载; 点一条进入详情 (RichTextActivity, data "xq" + 消息 id)。
 * 从详情回来时刷新, 已读的红点消失。
 */
public class SystemMsgActivity extends PagedListActivity<SystemMsgListBean> {

    /** 第一次 onResume 不重复刷新 (initData 已经取过) */
    private boolean firstResume = true;

    @Override
    protected View getLayoutId() {
        // The binding assigns refreshLayout and recyclerView before the root is returned, so the
        // base class can reach both views through these fields.
        ActivitySystemMsgBinding binding = ActivitySystemMsgBinding.inflate(getLayoutInflater());
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.rvMsgList;
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "系统消息";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.SYSTEM_MSG_LIST;
    }

    @Override
    protected Class<SystemMsgListBean> getBeanClass() {
        return SystemMsgListBean.class;
    }

    @Override
    protected BaseQuickAdapter<SystemMsgListBean, BaseViewHolder> createAdapter() {
        return new SystemMsgListAdapter();
    }

    @Override
    protected void initOnClick() {
        super.initOnClick();
        // getItem(position) gives the tapped row's bean, and its id is what the detail page
        // receives as "id".
        listAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, RichTextActivity.class);
            intent.putExtra("data", "xq");
            intent.putExtra("id", listAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only flips the flag to false, so opening the screen loads once; each
        // later resume, such as coming back from a detail page, falls through to autoRefresh.
        if (firstResume) {
            firstResume = false;
            return;
        }
        //从详情回来, 重新取第 1 页 (已读状态变了)
        refreshLayout.autoRefresh();
    }
}
