/*
 * Loads each banner URL into the row's image view through the shared image helper.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

/**
 * 顶部轮播图
 */
public class TopBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The context is passed in by the caller and used for every image load instead of the
     * adapter's own.
     */
    private final Context context;

    public TopBannerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String url) {
        ImageView bannerImg = viewHolder.getView(R.id.bannerImg);
        ImageUtils.getPic(url, bannerImg, context);
    }
}
