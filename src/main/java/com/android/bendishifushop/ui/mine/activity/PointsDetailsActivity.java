/*
 * Points history screen built on PagedListActivity. It supplies only the title, the POINTS_LIST
 * endpoint, PointsListBean as the record type and a PointsListAdapter, and takes paging, refresh
 * and the empty view from the base class.
 */
package com.android.bendishifushop.ui.mine.activity;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.adapter.PointsListAdapter;
import com.android.bendishifushop.ui.mine.bean.PointsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的积分: 积分的收入和支出明细
 */
public class PointsDetailsActivity extends PagedListActivity<PointsListBean> {

    @Override
    protected String getTitleText() {
        return "积分明细";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.POINTS_LIST;
    }

    @Override
    protected Class<PointsListBean> getBeanClass() {
        return PointsListBean.class;
    }

    @Override
    protected BaseQuickAdapter<PointsListBean, BaseViewHolder> createAdapter() {
        return new PointsListAdapter(R.layout.item_points_list);
    }
}
