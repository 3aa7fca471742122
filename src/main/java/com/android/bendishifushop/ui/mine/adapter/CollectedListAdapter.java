/*
 * Binds each collection record to a row of item_collected_list with avatar, name, time and a
 * sentence built from the type code; the draggable base class gives the list item drag and swipe
 * support.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.CollectListBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 收藏列表
 */
public class CollectedListAdapter extends BaseItemDraggableAdapter<CollectListBean, BaseViewHolder> {

    /**
     * The layout is fixed here; the given list becomes the adapter data.
     */
    public CollectedListAdapter(List<CollectListBean> data) {
        super(R.layout.item_collected_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, CollectListBean collectListBean) {
        ImageUtils.getPic(collectListBean.getImage(), (ImageView) viewHolder.getView(R.id.imageAvatar), mContext);
        viewHolder.setText(R.id.textNickname, collectListBean.getName());

        viewHolder.setText(R.id.textTime, collectListBean.getCreateTime());
        TextView textBlScSort = viewHolder.getView(R.id.textScSort);
        // Codes "1", "3" and "4" map to shop, case and product; "2" and any other code fall
        // through and leave textScSort unchanged. A null type throws on equals.
        String sorttype = collectListBean.getType();
        if (sorttype.equals("1")) {
            textBlScSort.setText("收藏了你的店铺");
        } else if (sorttype.equals("3")) {
            textBlScSort.setText("收藏了你的案例");
        } else if (sorttype.equals("4")) {
            textBlScSort.setText("收藏了你的产品");
        }
    }
}
