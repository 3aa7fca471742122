/*
 * Supplies the pages of the case banner, loading one image URL per item into the layout's image
 * view. CasePlayAdapter fills it through setNewData with a case's comma-split image list.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

/**
 * 案例播放时轮播图的adapter
 */
public class CasePlayImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CasePlayImgAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView image = baseViewHolder.getView(R.id.image);
        ImageUtils.getPic(url, image, mContext);
    }


}
