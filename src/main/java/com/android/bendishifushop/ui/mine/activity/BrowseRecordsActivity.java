/*
 * Browse-history screen on PagedListActivity: this class only names the title, the
 * BROWSE_RECORD_LIST address, BrowseRecordListBean as the row class and BrowseRecordListAdapter
 * for rows. It overrides neither getLayoutId nor click handling, so it runs with the base class's
 * own layout and behaviour for those.
 */
package com.android.bendishifushop.ui.mine.activity;

import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.adapter.BrowseRecordListAdapter;
import com.android.bendishifushop.ui.mine.bean.BrowseRecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 浏览记录: 顾客浏览了店铺、案例、产品的记录
 */
public class BrowseRecordsActivity extends PagedListActivity<BrowseRecordListBean> {

    @Override
    protected String getTitleText() {
        return "浏览记录";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.BROWSE_RECORD_LIST;
    }

    @Override
    protected Class<BrowseRecordListBean> getBeanClass() {
        return BrowseRecordListBean.class;
    }

    @Override
    protected BaseQuickAdapter<BrowseRecordListBean, BaseViewHolder> createAdapter() {
        return new BrowseRecordListAdapter(null);
    }
}
