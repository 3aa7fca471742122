/*
 * Binds product templates: cover, name, style names, price, and a use button whose taps go to the
 * host's item-child-click listener.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.ProductTemplateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StringUtils;

/**
 * 产品模板列表adapter
 */
public class ProductTemplateListAdapter extends BaseQuickAdapter<ProductTemplateBean, BaseViewHolder> {

    public ProductTemplateListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, ProductTemplateBean bean) {

        ImageUtils.getPic(bean.getCover(), (ImageView) viewHolder.getView(R.id.imageCover), mContext);
        viewHolder.setText(R.id.textTitle, bean.getName());
        // Commas in the style names become bars with no spaces, so "A,B" shows "A|B"; empty names
        // clear the text so recycled rows do not keep old values.
        if (!StringUtils.isEmpty(bean.getStyleName())){
            viewHolder.setText(R.id.textStyleName, bean.getStyleName().replace(",","|"));
        }else {
            viewHolder.setText(R.id.textStyleName,"");
        }
        viewHolder.setText(R.id.textPrice,"¥"+bean.getPrice());
        viewHolder.addOnClickListener(R.id.btnUse);

    }
}
