/*
 * Shows a grid of picked images. A null or empty entry is the add tile, with a centered plus icon
 * and no delete badge. Any other entry is loaded as a cropped picture with a delete badge. Only
 * clicks on the delete badge are passed to the page's child-click listener.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

/**
 * 选择图片的网格: "" 是添加按钮, 其他是本地路径或图片地址 (右上角删除)
 */
public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String path) {
        ImageView imageCertificate = viewHolder.getView(R.id.imageCertificate);
        View imageDelete = viewHolder.getView(R.id.imageDelete);
        if (path == null || path.isEmpty()) {
            // 添加
            imageCertificate.setScaleType(ImageView.ScaleType.CENTER);
            imageCertificate.setImageResource(R.mipmap.icon_add);
            imageDelete.setVisibility(View.GONE);
        } else {
            imageCertificate.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.getPic(path, imageCertificate, mContext);
            imageDelete.setVisibility(View.VISIBLE);
        }
        // This is also registered on the add tile, but its badge there is gone, so it cannot be
        // tapped.
        viewHolder.addOnClickListener(R.id.imageDelete);
    }
}
