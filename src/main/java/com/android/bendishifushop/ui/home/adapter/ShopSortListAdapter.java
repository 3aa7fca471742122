/*
 * Grid of categories or styles where each cell shows the name and sets its background view's
 * selected state from the bean's select flag. The highlight follows the data, so changing it means
 * changing the flag and redrawing the row.
 */
package com.android.bendishifushop.ui.home.adapter;

import android.widget.RelativeLayout;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类别/风格网格, 选中的项背景高亮
 */
public class ShopSortListAdapter extends BaseQuickAdapter<MarketListBean, BaseViewHolder> {

    public ShopSortListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MarketListBean bean) {
        viewHolder.setText(R.id.textMarketName, bean.getName());
        RelativeLayout layoutBg = viewHolder.getView(R.id.layoutBg);
        // setSelected only switches the view's selected state; how a selected cell looks is
        // decided by the layout's background resources.
        layoutBg.setSelected(bean.isSelect());
    }
}
