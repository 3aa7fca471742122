/*
 * Binds each purchased package to a row with its title, creation time and paid amount in yuan.
 */
package com.android.bendishifushop.ui.mine.adapter;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 个人模块-已购套餐
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, OrderListBean bean) {

        // Order type "1" reads as publishing a product; every other value reads as publishing a
        // case.
        viewHolder.setText(R.id.textTitle, bean.getOrderType().equals("1") ? "发布产品" : "发布案例");
        viewHolder.setText(R.id.textTime, bean.getCreateTime());
        viewHolder.setText(R.id.textMoney, "¥" + bean.getRealPayMoney());

    }
}
