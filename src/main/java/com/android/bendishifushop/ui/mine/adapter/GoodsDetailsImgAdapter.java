/*
 * Feeds the product-detail image pager with one image URL per page, loaded into goodsImg.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

/**
 * 产品详情viewpager的adapter
 */
public class GoodsDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public GoodsDetailsImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {


        ImageView imageView = baseViewHolder.getView(R.id.goodsImg);
        // Unlike the other image adapters, this call also passes the image_loading mipmap to
        // ImageUtils.
        ImageUtils.getPic(url, imageView,mContext, R.mipmap.image_loading);

    }

}
