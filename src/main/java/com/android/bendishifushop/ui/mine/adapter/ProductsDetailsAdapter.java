/*
 * Renders one product detail section per row: a text line, a nested vertical list of images parsed
 * from a comma-separated string, and an optional video cover. Clicks on the video area and its
 * cover are only registered here; the hosting page's child-click listener decides what to play.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.ProductsDetailsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情: 每段是 文字 + 图片列表 + 视频封面 (点击视频封面播放, 由页面处理子控件点击)
 */
public class ProductsDetailsAdapter extends BaseQuickAdapter<ProductsDetailsListBean, BaseViewHolder> {

    public ProductsDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductsDetailsListBean bean) {
        viewHolder.setText(R.id.textDes, bean.getTitle() == null ? "" : bean.getTitle());

        // 图片, 逗号分隔
        List<String> images = new ArrayList<>();
        // Each piece is trimmed and blank ones are dropped, e.g. "a.jpg, ,b.jpg" gives [a.jpg,
        // b.jpg]. A null, empty or literal "null" value gives an empty list.
        if (!isEmpty(bean.getImgUrl())) {
            for (String url : bean.getImgUrl().split(",")) {
                if (!StringUtils.isEmpty(url.trim())) {
                    images.add(url.trim());
                }
            }
        }
        RecyclerView rvImageList = viewHolder.getView(R.id.rvImageList);
        // A new layout manager and adapter are made on each bind, so a recycled row never shows
        // the previous item's images.
        rvImageList.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps the inner list out of nested scrolling, so drags scroll the outer list.
        rvImageList.setNestedScrollingEnabled(false);
        GoodsDetailsImgAdapter imgAdapter = new GoodsDetailsImgAdapter(R.layout.item_goods_image);
        rvImageList.setAdapter(imgAdapter);
        imgAdapter.setNewData(images);
        rvImageList.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);

        // 视频
        View layoutVideo = viewHolder.getView(R.id.layoutVideo);
        if (isEmpty(bean.getVideoUrl())) {
            layoutVideo.setVisibility(View.GONE);
        } else {
            layoutVideo.setVisibility(View.VISIBLE);
            ImageView imageVideo = viewHolder.getView(R.id.imageVideo);
            ImageUtils.getPic(bean.getVideoCover(), imageVideo, mContext);
        }
        // Registered on every row, even when the video area is hidden.
        viewHolder.addOnClickListener(R.id.layoutVideo, R.id.imageVideo);
    }

    /**
     * Counts the literal string "null" as empty, as well as null or "".
     */
    private static boolean isEmpty(String value) {
        return StringUtils.isEmpty(value) || value.equals("null");
    }
}
