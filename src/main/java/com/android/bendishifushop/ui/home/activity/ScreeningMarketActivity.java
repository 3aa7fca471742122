/*
 * Lets the user pick one market from the MARKET_LIST response and returns it to the caller.
 * selectId is seeded from the "id" extra and used to pre-select the matching bean when the list
 * arrives. Each item click updates it. The beans' select flags, not selectId, decide what the
 * confirm button returns. After any click exactly one bean is flagged, and confirming returns
 * RESULT_OK with its id and name.
 */
package com.android.bendishifushop.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityScreeningMarketBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.adapter.ShopSortListAdapter;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 选择所属市场: 网格列出服务器的市场 (MARKET_LIST), 单选, 点 "确定" 返回。
 * 传入 extra "id" (当前的市场 id, 可空) 时先选中它; 返回 RESULT_OK, extras: id, name。
 */
public class ScreeningMarketActivity extends BaseViewBindingActivity {

    private ActivityScreeningMarketBinding binding;
    private ShopSortListAdapter marketAdapter;
    //当前选中的市场 id
    private String selectId;

    @Override
    protected View getLayoutId() {
        binding = ActivityScreeningMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        //标题栏是没有 id 的 include, 直接按 id 找
        ImageView imageBack = findViewById(R.id.imageBack);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setOnClickListener(v -> onBackPressed());
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText("所属市场");

        // May be null; then no bean is pre-selected, since no id equals null.
        selectId = getIntent().getStringExtra("id");
        // Starts empty; items appear only when the market list request succeeds.
        marketAdapter = new ShopSortListAdapter(R.layout.item_jcsc_list);
        binding.rvJcScList.setAdapter(marketAdapter);
        getMarketList();
    }

    @Override
    protected void initOnClick() {
        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选: 只有点中的一项选中
                List<MarketListBean> list = marketAdapter.getData();
                // E.g. clicking position 2 of 4 leaves the flags as false, false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                selectId = list.get(position).getId();
                // The whole list is redrawn because two rows can change: the old choice and the
                // new one.
                marketAdapter.notifyDataSetChanged();
            }
        });
        binding.tvLogin.setOnClickListener(v -> {
            MarketListBean selected = null;
            // If several beans were flagged (two markets with the selected id), the last one wins.
            for (MarketListBean bean : marketAdapter.getData()) {
                if (bean.isSelect()) {
                    selected = bean;
                }
            }
            // Happens when no id was passed or matched and nothing was clicked, or when the list
            // is empty.
            if (selected == null) {
                toast("请选择所属市场");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("id", selected.getId());
            intent.putExtra("name", selected.getName());
            // Leaving with back instead sets no result, so the caller sees RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 加载市场列表, 选中传入的市场
     */
    private void getMarketList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MARKET_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // data is the JSON array; String.valueOf gives its JSON text for
                        // conversion into beans.
                        List<MarketListBean> list = JSONUtils.jsonString2Beans(String.valueOf(data), MarketListBean.class);
                        for (MarketListBean bean : list) {
                            // A bean with a null id is never pre-selected.
                            bean.setSelect(bean.getId() != null && bean.getId().equals(selectId));
                        }
                        // Replaces the whole list, so the flags set above are what the grid shows.
                        marketAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
