/*
 * A dropdown popup that loads the product categories when it is created and shows them in a
 * single-column list. On success the list is always led by an "all" entry. Tapping a row passes
 * that row's name and id to the FinishListener. The popup does not dismiss itself, so closing it
 * is left to the caller.
 */
package com.android.bendishifushop.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.databinding.PopuProductsSortBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 产品分类下拉框: 第一项 "全部" (id 为 ""), 其余是后台的产品分类 (GET_SORT_LIST, status 3),
 * 点击后通过 FinishListener.close(name, id) 交给页面
 */
public class ProductsSortPopu extends PopupWindow {

    private final Activity context;
    private final SortAdapter adapter;
    /**
     * May be set after construction. Taps made while it is null are ignored.
     */
    private FinishListener finishListener;

    public ProductsSortPopu(Activity context) {
        super(context);
        this.context = context;
        PopuProductsSortBinding binding = PopuProductsSortBinding.inflate(context.getLayoutInflater());
        setContentView(binding.getRoot());
        // Focusable plus outside-touchable, together with a non-null background, lets a touch
        // outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SortAdapter(R.layout.item_market_sort);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The bean is read from the adapter's current data, so the first row gives id ""
                // and the other rows give the server's ids.
                MarketListBean bean = adapter.getData().get(position);
                if (finishListener != null) {
                    finishListener.close(bean.getName(), bean.getId());
                }
            }
        });
        // The request starts as soon as the popup is constructed, so the list may still be empty
        // when it is first shown.
        getSortList();
    }

    private void getSortList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SORT_LIST)
                .addParam("status", 3)
                .get().build().enqueue(context, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
                // A fresh list is built on each success, so setNewData replaces any earlier rows
                // instead of adding to them.
                List<MarketListBean> list = new ArrayList<>();
                MarketListBean all = new MarketListBean();
                all.setId("");
                all.setName("全部");
                list.add(all);
                List<MarketListBean> sorts = JSONUtils.jsonString2Beans(String.valueOf(data), MarketListBean.class);
                // A null or empty parse result shows a toast and leaves only the "all" entry in
                // the list.
                if (sorts == null || sorts.isEmpty()) {
                    Toast.makeText(context, "请到后台添加分类", Toast.LENGTH_SHORT).show();
                } else {
                    list.addAll(sorts);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onError(int code, String msg) {
                // A server error shows its message and leaves the list as it was. A network
                // failure (onFailure) shows nothing.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        /**
         * @param name 分类名称
         * @param id   分类id ("全部" 为 "")
         */
        void close(String name, String id);
    }

    /**
     * 分类列表
     */
    private static class SortAdapter extends BaseQuickAdapter<MarketListBean, BaseViewHolder> {

        SortAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MarketListBean bean) {
            // Only the category name is bound; the id is kept in the bean for the click handler.
            viewHolder.setText(R.id.textSortName, bean.getName());
        }
    }
}
