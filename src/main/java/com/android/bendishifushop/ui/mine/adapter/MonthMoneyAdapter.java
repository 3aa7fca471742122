/*
 * Lists month entries whose layoutBg selected state mirrors each bean's select flag; setSelect
 * sets that flag on exactly one position and redraws the list. The adapter keeps a reference to
 * its data list, and that reference is set only during binding.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.RelativeLayout;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.MonthMoneyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收支(月份)
 */
public class MonthMoneyAdapter extends BaseQuickAdapter<MonthMoneyBean, BaseViewHolder> {
    /**
     * Points to the same list as getData() and stays null until the first row is bound.
     */
    private List<MonthMoneyBean> list;
    public MonthMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, MonthMoneyBean bean) {
        viewHolder.setText(R.id.textMarketName,bean.getTitle());
        // Refreshed on every bind so that setSelect works on the current data list.
        list = getData();
        RelativeLayout relativeLayout = viewHolder.getView(R.id.layoutBg);
        relativeLayout.setSelected(bean.isSelect());
    }
    /**
     * Sets select true only at the given position and false everywhere else, so position 2 in four
     * items gives false,false,true,false. An out-of-range position clears all of them. Nothing
     * happens before any row is bound or when the list is empty.
     */
    public void setSelect(int position) {
        if (list!=null && list.size()>0){
            for (int i = 0; i <list.size(); i++) {
                list.get(i).setSelect(i==position);
            }
            notifyDataSetChanged();
        }

    }
}
