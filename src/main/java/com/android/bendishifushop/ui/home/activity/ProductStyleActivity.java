/*
 * Lets the user pick up to three product styles from a grid loaded from the server, then returns
 * them to the caller as JSON. initData sets a main title and a second title, builds a three-column
 * grid of all styles and a sideways strip of the chosen ones, wires their taps and then starts the
 * fetch. marketListBeans and the select flag on each grid bean hold the shared selection, and each
 * tap updates both lists. The save text closes the screen only when at least one style is chosen.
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
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductStyleActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSecondTitle)
    TextView textSecondTitle;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.rvSelectSort)
    RecyclerView rvSelectSort;
    @BindView(R.id.rvShowSort)
    RecyclerView rvShowSort;
    private ShopSortListAdapter listAdapter;
    private MarketSelectSortAdapter marketSelectSortAdapter;
    /**
     * Chosen styles in tap order. These are the same bean objects as in the grid, so a select flag
     * set here shows in both lists.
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
        textSecondTitle.setText("产品风格");
        textTitle.setText("所属风格");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("保存");
        // Transparent spacing only: def_padding_16 between columns and dp_10 between rows, with
        // the last line left out.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvShowSort.addItemDecoration(gridItemDecoration);

        // The chosen styles sit in one row that scrolls sideways.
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

        // Three per row, so position 5 lands at the end of the second row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvShowSort.setLayoutManager(manager);
        listAdapter = new ShopSortListAdapter(R.layout.item_jcsc_list);
        rvShowSort.setAdapter(listAdapter);
        // A grid tap flips the tapped bean. A chosen bean is unselected and removed from
        // marketListBeans; an unchosen one is selected and added at the end. Example: with X
        // chosen, tapping Y gives X, Y, and tapping X again leaves Y.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once three styles are chosen only a tap on a chosen one, which unselects it,
                // passes.
                if (marketListBeans.size() >= 3 && !listAdapter.getData().get(position).isSelect()) {
                    toast("最多选择3个");
                    return;
                }
                // Position indexes the grid's current data.
                MarketListBean listBean = listAdapter.getData().get(position);
                if (listBean.isSelect()) {
                    listBean.setSelect(false);
                    marketListBeans.remove(listBean);
                } else {
                    listBean.setSelect(true);
                    marketListBeans.add(listBean);
                }
                // Redraws every cell so the tapped one shows its new state.
                listAdapter.notifyDataSetChanged();
                if (marketListBeans.size() > 3) {
                    toast("最多选择3个");
                    return;
                } else {
                    // The strip is handed the full list on each tap, so it keeps the tap order.
                    marketSelectSortAdapter.setNewData(marketListBeans);
                }

            }
        });

        // A strip tap removes that choice. Grid beans with the same id are unselected, then the
        // strip item is removed at its position. Example: with strip X, Y, Z, tapping Y at
        // position 1 leaves X, Z.
        marketSelectSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean deleteSort = marketSelectSortAdapter.getData().get(position);
                String delete = deleteSort.getId();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // Compared by id, not by reference, so a grid cell clears even if the strip
                    // holds a different object with that id.
                    if (listAdapter.getData().get(i).getId().equals(delete)) {
                        listAdapter.getData().get(i).setSelect(false);
                    }
                    listAdapter.notifyDataSetChanged();
                }
                marketSelectSortAdapter.remove(position);
                marketSelectSortAdapter.notifyDataSetChanged();
            }
        });

        // Called after both adapters are set up, because onSuccess writes into listAdapter.
        getSortList();
    }

    private void getSortList() {
        // Requests the style list with status 2. On success the JSON array text replaces the grid
        // data, so earlier select flags are lost along with the old beans.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SORT_LIST)
                .addParam("status", 2)
                .get()
                .build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                List<MarketListBean> list = JSONUtils.jsonString2Beans(String.valueOf(response), MarketListBean.class);
                listAdapter.setNewData(list);
            }

            // Errors and network failures leave the grid as it was and show no message.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Both header views reach this method through the binding.
     */
    @OnClick({R.id.imageBack,R.id.textRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textRight:
                // With nothing chosen the screen stays open and shows a prompt.
                if (marketListBeans.size() < 1) {
                    toast("请选择所属类别");
                } else {
                    // The chosen beans go back to the caller as a JSON array under "data" with
                    // result code 1. The class set on the intent is not started here.
                    Intent intent = new Intent();
                    intent.setClass(mContext, ReleaseProductActivity.class);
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
