/*
 * Binds the user's products: cover, name, style names, price, an expiry line, and three action
 * buttons. The buttons' visibility and labels depend on the product type and its listing status.
 * All three buttons are registered as child-click views, so the host reacts to them by view id.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.ProductsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StringUtils;

/**
 * 个人模块-我的产品
 */
public class MyproductsListAdapter extends BaseQuickAdapter<ProductsListBean, BaseViewHolder> {
    private String styleName;

    public MyproductsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, ProductsListBean bean) {

        ImageUtils.getPic(bean.getCover(), (ImageView) viewHolder.getView(R.id.imageGoodsPic), mContext);
        viewHolder.setText(R.id.textTitle, bean.getName());

        String styleName = bean.getStyleName();
        if (!StringUtils.isEmpty(styleName)) {
            // Comma-separated style names are shown with spaced bars, so "Modern,Wood" becomes
            // "Modern | Wood"; an empty value clears the text so a recycled row does not keep old
            // styles.
            viewHolder.setText(R.id.textDes, styleName.replace(",", " | "));
        } else {
            viewHolder.setText(R.id.textDes, "");
        }
        // The price is shown as returned, with only the yuan sign in front.
        viewHolder.setText(R.id.textPrice, "¥" + bean.getPrice());
        //产品类别，3为已过期
        String stypes = bean.getType();
        //上下架状态，1为上架
        String sstatus = bean.getStatus();

        TextView textSyTime = viewHolder.getView(R.id.textTime);
        Button btnLeft = viewHolder.getView(R.id.btnLeft);
        Button btnRight = viewHolder.getView(R.id.btnRight);
        Button btnMid = viewHolder.getView(R.id.btnMid);
        // Types "1" and "2" both show the end date and btnMid. Type "2" is drawn orange and adds a
        // renew btnLeft, while type "1", in the theme color, hides btnLeft. Within each type,
        // status "1" labels btnRight as hide and any other status labels it as show.
        if (stypes.equals("1")) {
            if (sstatus.equals("1")) {//上架
                textSyTime.setText(bean.getEndTime());
                textSyTime.setTextColor(mContext.getResources().getColor(R.color.theme));
                btnLeft.setVisibility(View.GONE);
                btnMid.setVisibility(View.VISIBLE);
                btnRight.setText("隐藏");
            } else {//下架
                textSyTime.setText(bean.getEndTime());
                textSyTime.setTextColor(mContext.getResources().getColor(R.color.theme));
                btnLeft.setVisibility(View.GONE);
                btnMid.setVisibility(View.VISIBLE);
                btnRight.setText("显示");
            }
        } else if (stypes.equals("2")) {
            if (sstatus.equals("1")) {//上架
                textSyTime.setText(bean.getEndTime());
                textSyTime.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("续费");
                btnRight.setText("隐藏");
                btnMid.setVisibility(View.VISIBLE);
            } else {//下架
                textSyTime.setText(bean.getEndTime());
                textSyTime.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("续费");
                btnRight.setText("显示");
                btnMid.setVisibility(View.VISIBLE);
            }
        } else if (stypes.equals("3")) {//已过期
            btnMid.setVisibility(View.GONE);
            textSyTime.setText("已过期");
            textSyTime.setTextColor(mContext.getResources().getColor(R.color.colorRed));

            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("删除");
            btnRight.setText("再次发布");
        }
        // Registered on every bind, whatever the type, so the host's child-click listener gets
        // these ids from all rows.
        viewHolder.addOnClickListener(R.id.btnLeft, R.id.btnRight, R.id.btnMid);


    }
}
