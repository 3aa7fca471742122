/*
 * Favourites screen on PagedListActivity: this class only names the title, the COLLECT_LIST
 * address, CollectListBean as the row class and CollectedListAdapter for rows. No layout or click
 * override is given, so the base class's own layout and behaviour apply.
 */
package com.android.bendishifushop.ui.mine.activity;

import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.adapter.CollectedListAdapter;
import com.android.bendishifushop.ui.mine.bean.CollectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的收藏: 顾客收藏了店铺、案例、产品的记录
 */
public class CollectedActivity extends PagedListActivity<CollectListBean> {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.COLLECT_LIST;
    }

    @Override
    protected Class<CollectListBean> getBeanClass() {
        return CollectListBean.class;
    }

    @Override
    protected BaseQuickAdapter<CollectListBean, BaseViewHolder> createAdapter() {
        return new CollectedListAdapter(null);
    }
}
