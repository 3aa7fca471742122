/*
 * Binds each browse record to a row of item_browse_record_list: avatar, name, time, and a sentence
 * chosen from the record's type code. The base class is the library's draggable adapter, which
 * supports item drag and swipe.
 */
package com.android.bendishifushop.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.bean.BrowseRecordListBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 浏览记录列表
 */
public class BrowseRecordListAdapter extends BaseItemDraggableAdapter<BrowseRecordListBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data; the row layout is fixed here rather than chosen
     * by the caller.
     */
    public BrowseRecordListAdapter(List<BrowseRecordListBean> data) {
        super(R.layout.item_browse_record_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, BrowseRecordListBean bean) {
        ImageUtils.getPic(bean.getImage(), (ImageView) viewHolder.getView(R.id.imageAvatar), mContext);
        viewHolder.setText(R.id.textNickname, bean.getName());
        viewHolder.setText(R.id.textTime, bean.getCreateTime());
        TextView textBlScSort = viewHolder.getView(R.id.textContent);
        // Types "1", "2" and "3" select the homepage, case and product sentences; any other value
        // leaves textContent as the recycled view had it, and a null type throws on equals.
        String sorttype = bean.getType();
        if (sorttype.equals("1")) {
            textBlScSort.setText("浏览了你的主页");
        } else if (sorttype.equals("2")) {
            textBlScSort.setText("浏览了你的案例");
        } else if (sorttype.equals("3")) {
            textBlScSort.setText("浏览了你的产品");
        }

    }
}
