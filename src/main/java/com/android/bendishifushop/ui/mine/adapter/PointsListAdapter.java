/*
 * Binds points history rows: an icon chosen by change type, the description, the time, and the
 * signed amount, which is colored by whether it is positive.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.PointsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointsListAdapter extends BaseQuickAdapter<PointsListBean, BaseViewHolder> {

    public PointsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, PointsListBean bean) {

        ImageView imageView = viewHolder.getView(R.id.imageSign);

        // Change type "1" gets the share icon, and every other type gets the case icon.
        if (bean.getBalanceChangeType().equals("1")) {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_share));
        } else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_anli));
        }
        viewHolder.setText(R.id.textTitle, bean.getChangeDesc());
        viewHolder.setText(R.id.textTime, bean.getCreateTime());
        TextView textJe = viewHolder.getView(R.id.textIncome);
        String sum = bean.getChangeBalance();
        textJe.setText(sum);
        // The amount is parsed as a double, so "5" shows red while "0" and "-5" show black; a
        // non-numeric or null amount throws during bind.
        if (Double.parseDouble(sum) > 0) {
            textJe.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            textJe.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }
}
