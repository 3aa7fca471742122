/*
 * Binds the user's own cases: the cover, the content as title, the author's avatar and nickname,
 * the like count, a play icon for video cases, and a validity badge and middle button that depend
 * on programmeType. Taps on btnMid go through the library's child-click mechanism, so the host
 * handles them by view id in its item-child-click listener.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.CaseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StringUtils;

/**
 * 个人模块-我的案例
 */
public class MycaseListAdapter extends BaseQuickAdapter<CaseListBean, BaseViewHolder> {

    public MycaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, CaseListBean bean) {
        TextView textTime = viewHolder.getView(R.id.textTime);
        //计划类别，3为已过期
        String programmeType = bean.getProgrammeType();
        Button btnMid = viewHolder.getView(R.id.btnMid);
        // Registered on every row, including type "1" rows where btnMid is hidden.
        viewHolder.addOnClickListener(R.id.btnMid);
        // Type "1" hides the button and shows the end date on the theme badge. Type "2" shows the
        // end date on an orange badge with a renew button. Type "3" shows the expired label on a
        // black badge with a delete button. Any other value keeps the recycled row's state, and a
        // null type throws.
        if (programmeType.equals("1")) {
            btnMid.setVisibility(View.GONE);
            textTime.setText("有效期至:" + bean.getEndTime());
            textTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_10radius_lefttop_rightbottom_theme));
        } else if (programmeType.equals("2")) {
            btnMid.setVisibility(View.VISIBLE);
            btnMid.setText("立即续费");
            textTime.setText("有效期至:" + bean.getEndTime());
            textTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_10radius_lefttop_rightbottom_orange));
        } else if (programmeType.equals("3")) {
            btnMid.setVisibility(View.VISIBLE);
            btnMid.setText("删除");
            textTime.setText("已过期");
            textTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_10radius_lefttop_rightbottom_black));
        }

        ImageUtils.getPic(bean.getCover(), (ImageView) viewHolder.getView(R.id.imageBg), mContext);
        viewHolder.setText(R.id.textTitle, bean.getContent());
        ImageUtils.getPic(bean.getHeadImg(), (ImageView) viewHolder.getView(R.id.imageAvatar), mContext);
        viewHolder.setText(R.id.textNickname, bean.getNickName());

        viewHolder.setText(R.id.textScGs, bean.getLikeNum());

        ImageView imagePlay = viewHolder.getView(R.id.imagePlay);
        // The literal string "null" counts as no URL, so the play icon appears only when the URL
        // is non-empty and is not that text.
        if (!StringUtils.isEmpty(bean.getVideoUrl()) && !bean.getVideoUrl().equals("null")) {
            imagePlay.setVisibility(View.VISIBLE);
        } else {
            imagePlay.setVisibility(View.GONE);
        }

    }
}
