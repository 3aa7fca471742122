/*
 * Draws each chosen category as one cell showing only its name; the row layout comes from the
 * caller through the constructor, and the bean's select flag is not read here.
 */
package com.android.bendishifushop.ui.home.adapter;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 已选中的类别/风格 (横向一行, 点击移除)
 */
public class MarketSelectSortAdapter extends BaseQuickAdapter<MarketListBean, BaseViewHolder> {

    public MarketSelectSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MarketListBean bean) {
        viewHolder.setText(R.id.textSortName, bean.getName());
    }
}
