/*
 * Shows category names as a single-choice filter. Each name view's selected state mirrors the
 * bean's select flag, and setSelect moves that flag to one position and redraws the list.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类别筛选列表adapter
 */
public class ProductSortAdapter extends BaseQuickAdapter<MarketListBean, BaseViewHolder> {
    /**
     * Points to the adapter's data list and stays null until a row is bound.
     */
    private List<MarketListBean> list;

    public ProductSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, MarketListBean marketListBean) {
        viewHolder.setText(R.id.textName, marketListBean.getName());
        // Re-read on each bind so that setSelect works on the current data.
        list = getData();
        TextView textName = viewHolder.getView(R.id.textName);
        textName.setSelected(marketListBean.isSelect());
    }
    /**
     * At least one row must have been bound first, because list is set only in convert. Position 1
     * over three items gives false,true,false.
     */
    public void setSelect(int position) {
        for (int i = 0; i <list.size(); i++) {
            list.get(i).setSelect(i==position);
        }
        notifyDataSetChanged();
    }
}
