/*
 * Lets the user pick up to three market categories from a grid loaded from the server, then
 * returns the chosen ones to the caller as JSON. initData sets up the title bar and two lists,
 * wires their taps and then starts the fetch. The grid below shows every category. The horizontal
 * strip above shows the chosen ones. Both lists depend on marketListBeans and on the select flag
 * of each grid bean, so a tap in either list updates both. The save text closes the screen only
 * once at least one category is chosen.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.adapter.MarketSelectSortAdapter;
import com.android.bendishifushop.ui.home.adapter.ShopSortListAdapter;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarketCategoryActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.rvSelectSort)
    RecyclerView rvSelectSort;
    @BindView(R.id.rvShowSort)
    RecyclerView rvShowSort;
    private ShopSortListAdapter listAdapter;
    private MarketSelectSortAdapter marketSelectSortAdapter;
    /**
     * Chosen categories in tap order. These are the same bean objects the grid holds, so a select
     * flag set on one is seen by both lists.
     */
    List<MarketListBean> marketListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_category;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("所属类别");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("保存");
        // The transparent colour means the decoration only adds spacing: def_padding_16 between
        // columns and dp_10 between rows, with the last line left out.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvShowSort.addItemDecoration(gridItemDecoration);

        // The chosen strip scrolls sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        GridItemDecoration selectSortDecoration = new GridItemDecoration.Builder(mContext)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvSelectSort.addItemDecoration(selectSortDecoration);
        rvSelectSort.setLayoutManager(layoutManager);
        marketSelectSortAdapter = new MarketSelectSortAdapter(R.layout.item_select_market_sort_list);
        rvSelectSort.setAdapter(marketSelectSortAdapter);

        // Three columns, so position 4 sits in the second row, second column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvShowSort.setLayoutManager(manager);
        listAdapter = new ShopSortListAdapter(R.layout.item_jcsc_list);
        rvShowSort.setAdapter(listAdapter);
        // A grid tap toggles the tapped bean. A chosen bean is unselected and dropped from
        // marketListBeans; an unchosen one is selected and appended. Example: with A and B chosen,
        // tapping C makes the list A, B, C, and tapping B then leaves A, C.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once three are chosen only a tap on a chosen item, which unselects it, passes.
                if (marketListBeans.size() >= 3 && !listAdapter.getData().get(position).isSelect()) {
                    toast("最多选择3个");
                    return;
                }
                // The position indexes the grid's current data.
                MarketListBean listBean = listAdapter.getData().get(position);
                if (listBean.isSelect()) {
                    listBean.setSelect(false);
                    marketListBeans.remove(listBean);
                } else {
                    listBean.setSelect(true);
                    marketListBeans.add(listBean);
                }
                // Redraws the whole grid so the tapped cell shows its new select state.
                listAdapter.notifyDataSetChanged();
                if (marketListBeans.size() > 3) {
                    toast("最多选择3个");
                    return;
                } else {
                    // The strip gets the whole list each time, so its order follows the tap order.
                    marketSelectSortAdapter.setNewData(marketListBeans);
                }

            }
        });

        // A strip tap undoes a choice. Every grid bean with the same id is unselected, then the
        // item leaves the strip by its position. Example: with strip A, B, tapping B at position 1
        // clears grid cell B and leaves the strip as A.
        marketSelectSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean deleteSort = marketSelectSortAdapter.getData().get(position);
                String delete = deleteSort.getId();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // Matching is by id, not by reference, so the grid cell clears even when the
                    // strip holds a different object with that id.
                    if (listAdapter.getData().get(i).getId().equals(delete)) {
                        listAdapter.getData().get(i).setSelect(false);
                    }
                    listAdapter.notifyDataSetChanged();
                }
                marketSelectSortAdapter.remove(position);
                marketSelectSortAdapter.notifyDataSetChanged();
            }
        });

        // Runs last because onSuccess calls setNewData on listAdapter, which must already exist.
        getSortList();
    }

    /**
     * Loads the grid with status 1; a failed or error response leaves the grid as it was and shows
     * a message.
     */
    private void getSortList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PRODUCTS_SORT_LIST)
                .addParam("status", 1)
                .get()
                .build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                // The response is turned into text and parsed as a JSON array of categories. The
                // result replaces the grid data outright, so select flags on the old beans go with
                // them.
                List<MarketListBean> list = JSONUtils.jsonString2Beans(String.valueOf(response), MarketListBean.class);
                listAdapter.setNewData(list);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * The binding routes taps on both header views here.
     */
    @OnClick({R.id.imageBack,R.id.textRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textRight:
                // An empty selection keeps the screen open and shows a prompt.
                if (marketListBeans.size() < 1) {
                    toast("请选择所属类别");
                } else {
                    // The intent goes back to the caller through setResult with result code 1,
                    // carrying the chosen beans as a JSON array under "data". The class set on it
                    // is not started from here.
                    Intent intent = new Intent();
                    intent.setClass(mContext, StoreHomePageActivity.class);
                    intent.putExtra("data", JSON.toJSONString(marketListBeans));
                    setResult(1, intent);
                    finish();
                }

                break;
            default:
                break;

        }
    }


}
