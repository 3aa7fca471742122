/*
 * Lists address search results, each showing the place name and one line that joins province,
 * city, area and detail address in that order. The chosen row is tracked by position alone:
 * setSelectPosition stores it and redraws every row, so the old mark hides and the new one shows.
 */
package com.android.bendishifushop.ui.home.adapter;

import android.view.View;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.home.bean.SearchAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 地址搜索结果列表: 名称、省市区 + 详细地址, 选中的一行右侧显示勾选标记
 */
public class SearchAddressAdapter extends BaseQuickAdapter<SearchAddressBean, BaseViewHolder> {

    //选中的位置, -1 为没有选中
    private int selectPosition = -1;

    public SearchAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchAddressBean bean) {
        viewHolder.setText(R.id.textTitleName, bean.getName());
        viewHolder.setText(R.id.textTitleDetails,
                bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        // The row's position comes from getData().indexOf(bean), so with selectPosition 2 only the
        // third result shows the mark, and with -1 no row matches and every mark is hidden;
        // INVISIBLE keeps the mark's space so rows don't shift.
        viewHolder.getView(R.id.imageAddressSelector).setVisibility(
                getData().indexOf(bean) == selectPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
