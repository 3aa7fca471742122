/*
 * Lets the user search places by keyword and send one chosen place back to the screen that opened
 * it. The first open, every text change and every pull-to-refresh call searchPlace, which sends
 * the trimmed keyword and fills the adapter. A reply whose keyword no longer matches the box is
 * dropped, so the list only shows the latest search. Tapping a row stores its position in the
 * adapter as the selection, and the confirm button copies that row's fields into the result
 * Intent. The MapView is kept in step with the activity by forwarding onCreate, onResume, onPause
 * and onDestroy to it.
 */
package com.android.bendishifushop.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.adapter.SearchAddressAdapter;
import com.android.bendishifushop.ui.home.bean.SearchAddressBean;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 选择地址: editAddress 输入关键词搜索地点 (SEARCH_PLACE), 点一行选中, 点 textRight ("确定") 返回。
 * 返回 RESULT_OK, extras: province, city, area, address (详细地址), name (地点名称), lat, lng。
 * 可选传入 extra "title" 作为标题 (默认 "选择地址")。
 */
public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.rvAddressList)
    RecyclerView rvAddressList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutWdl)
    LinearLayout layoutWdl;
    @BindView(R.id.textWkt)
    TextView textWkt;

    /**
     * Holds both the result list and the selected position; searchPlace resets the selection to -1
     * each time it installs a new list.
     */
    private SearchAddressAdapter addressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view has to receive onCreate with the saved state before it can draw; the later
        // lifecycle calls below depend on this one.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading.
        textTitle.setText(title == null || title.isEmpty() ? "选择地址" : title);
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("确定");

        rvAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new SearchAddressAdapter(R.layout.item_search_address_list);
        rvAddressList.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中这一行
                addressAdapter.setSelectPosition(position);
            }
        });

        // Paging is off, so a pull only re-runs the search with the keyword already in the box.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                searchPlace();
            }
        });

        //输入关键词即搜索
        editAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request, so typing "abc" sends three; searchPlace drops
                // the replies for "a" and "ab" if they arrive after "abc" is in the box.
                searchPlace();
            }
        });
        //打开时显示全部地点
        searchPlace();
    }

    /**
     * 按当前关键词搜索地点; 回来时关键词已经变了的回复丢掉
     */
    private void searchPlace() {
        // Captured as final so the callback can compare it with whatever the box holds when the
        // reply arrives.
        final String keyword = editAddress.getText().toString().trim();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEARCH_PLACE)
                .addParam("keyword", keyword)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Example: the user types "a", then "ab"; the reply for "a" comes back
                        // while the box says "ab", the strings differ, and it is ignored. The
                        // isFinishing check keeps a late reply from touching views after the
                        // screen has closed.
                        if (isFinishing() || !keyword.equals(editAddress.getText().toString().trim())) {
                            return;
                        }
                        // The refresh spinner is stopped only for a reply that is actually shown.
                        refreshLayout.finishRefresh();
                        List<SearchAddressBean> list = JSONUtils.jsonString2Beans(String.valueOf(data),
                                SearchAddressBean.class);
                        // Clearing the selection before swapping the data stops an old index from
                        // pointing at a different place in the new list.
                        addressAdapter.setSelectPosition(-1);
                        addressAdapter.setNewData(list);
                        //没有结果时显示空状态
                        layoutWdl.setVisibility(addressAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isFinishing()) {
                            refreshLayout.finishRefresh();
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only stops the spinner; no message is shown.
                        if (!isFinishing()) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @OnClick({R.id.imageBack, R.id.textRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textRight:
                // The range check covers both -1 (nothing picked yet) and an index beyond the
                // current list size.
                int position = addressAdapter.getSelectPosition();
                if (position < 0 || position >= addressAdapter.getData().size()) {
                    toast("请选择地址");
                    return;
                }
                SearchAddressBean bean = addressAdapter.getData().get(position);
                Intent intent = new Intent();
                // These keys are the ones the caller reads back; StoreHomePageActivity uses
                // province, city and area for the region, and address, lat and lng for the shop
                // address.
                intent.putExtra("province", bean.getProvince());
                intent.putExtra("city", bean.getCity());
                intent.putExtra("area", bean.getArea());
                intent.putExtra("address", bean.getAddress());
                intent.putExtra("name", bean.getName());
                intent.putExtra("lat", bean.getLat());
                intent.putExtra("lng", bean.getLng());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from touching a map view that was never set.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
