/*
 * Binds each case to a full-page row that shows either a video player or an image banner, along
 * with the author's avatar, nickname, city-and-area address and expandable description. Only a
 * non-empty videoUrl makes a row a video row. Taps on the three buttons are passed, with the row's
 * layout position, to the OnClick receiver, which the host must install through setOnClickListener
 * before any row is tapped.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.CaseListBean;
import com.android.bendishifushop.widget.JzvdStdTikTok;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 案例播放列表，视频或轮播图
 */
public class CasePlayAdapter extends BaseQuickAdapter<CaseListBean, BaseViewHolder> {

    /**
     * The single receiver for all three button callbacks; it is kept until it is replaced.
     */
    private OnClick onClick;
    List<String> stringList = new ArrayList<>();

    public CasePlayAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Click listeners are set again on each bind and replace those on the recycled view.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, CaseListBean bean) {
        String videoUrl = bean.getVideoUrl();

        //播放视频
        JzvdStdTikTok jzvdStd = baseViewHolder.getView(R.id.videoPlayer);
        //轮播图
        Banner banner = baseViewHolder.getView(R.id.banner);
        // A non-empty videoUrl shows the player and hides the banner; only the cover is loaded
        // here, as the poster, and no video source is set in this method.
        if (!StringUtils.isEmpty(videoUrl)) {//不为空则是视频
            jzvdStd.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            ImageUtils.getPic(bean.getCover(), jzvdStd.posterImageView, mContext);
        } else {//轮播图
            jzvdStd.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // A new image adapter is created on each bind, so the banner never shows images from
            // the case previously bound to this view.
            CasePlayImgAdapter adapter = new CasePlayImgAdapter(R.layout.item_case_image);
            banner.setAdapter(adapter);
            String imgUrl = bean.getImgUrl();
            List<String> urlList = new ArrayList<>();
            // imgUrl is a comma-separated list, so "a.jpg,b.jpg" gives two banner pages; an empty
            // string gives one empty entry, and a null imgUrl throws here.
            String[] urlArray = imgUrl.split(",");
            Collections.addAll(urlList, urlArray);  //将数组里面的值添加到集合中
            adapter.setNewData(urlList);
            // Resets the banner to its first image, because the recycled view may have been
            // scrolled on an earlier bind.
            banner.setCurrentItem(0);
        }

        ImageView imageAvatar = baseViewHolder.getView(R.id.imageAvatar);
        ImageUtils.getPic(bean.getHeadImg(), imageAvatar, mContext);
        baseViewHolder.setText(R.id.textNickname, bean.getNickName());
        // City and area are joined with no separator, so "X" and "Y" show as "XY".
        baseViewHolder.setText(R.id.textAddress, bean.getCity() + bean.getArea());//地址
        ExpandableTextView expTv1 = baseViewHolder.getView(R.id.expand_text_view);
        expTv1.setText(bean.getContent());
        // getLayoutPosition is read at tap time rather than captured at bind time, so the reported
        // index follows the row's current place in the list.
        baseViewHolder.getView(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.setOnClickLeft(baseViewHolder.getLayoutPosition());
            }
        });
        baseViewHolder.getView(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.setOnClickRight(baseViewHolder.getLayoutPosition());
            }
        });
        baseViewHolder.getView(R.id.btnMid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.setOnClickMid(baseViewHolder.getLayoutPosition());
            }
        });

    }

    //点击事件接口
    public interface OnClick {
        /**
         * Each method receives the adapter layout position of the tapped row.
         */
        void setOnClickLeft(int position);

        void setOnClickRight(int position);

        void setOnClickMid(int position);
    }

    /**
     * Replaces any earlier receiver; if it is left null, later button taps throw.
     */
    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;

    }
}
