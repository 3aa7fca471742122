/*
 * Order-list screen on PagedListActivity: this class only names the title, the ORDER_LIST address,
 * OrderListBean as the row class and an OrderListAdapter that is given the item_order_list row
 * layout.
 */
package com.android.bendishifushop.ui.mine.activity;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.adapter.OrderListAdapter;
import com.android.bendishifushop.ui.mine.bean.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的订单: 发布、续费产品和案例的订单
 */
public class MyOrderActivity extends PagedListActivity<OrderListBean> {

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.ORDER_LIST;
    }

    @Override
    protected Class<OrderListBean> getBeanClass() {
        return OrderListBean.class;
    }

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        return new OrderListAdapter(R.layout.item_order_list);
    }
}
