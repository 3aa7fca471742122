/*
 * Lists product templates page by page, with search, pull-to-refresh and load-more all feeding
 * getList, which sends the current page and search text. Tapping a row opens
 * ProductDetailsActivity with the template id and data "mb". Tapping a child view in the row
 * instead fetches that template's details, returns the raw JSON to the calling activity under
 * result code 4, and closes. page and searchContent are the shared state: every caller sets them
 * before getList, and onSuccess reads page to decide whether to replace, append or end the list.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.adapter.ProductTemplateListAdapter;
import com.android.bendishifushop.ui.mine.bean.ProductTemplateBean;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:产品模板列表
 */

public class ProductTemplateActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * 1-based page number sent as pageNo; refresh and searches reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private ProductTemplateListAdapter listAdapter;
    @BindView(R.id.editSearch)
    EditText editSearch;

    /**
     * Search text sent as the name parameter on every page request; it stays null until the first
     * search or clear.
     */
    private String searchContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_template;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);

        textTitle.setText("产品模板");
        imageBack.setVisibility(View.VISIBLE);
        // Separates rows with a def_margin_8 gap in the line colour, with no divider after the
        // last row.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.color_line_f4f4f4)
                .setShowLastLine(false)
                .build();
        rvList.addItemDecoration(decoration);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        listAdapter = new ProductTemplateListAdapter(R.layout.item_product_template_list);
        rvList.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so getList replaces the adapter data.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, e.g. after page 1 a pull-up asks for pageNo=2;
                // an empty reply does not step it back, a failed request does.
                page++;
                getList();
            }
        });
        // A row tap opens the detail screen in its template mode via data "mb".
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductTemplateBean bean = listAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("data", "mb");
                MyApplication.openActivity(mContext, ProductDetailsActivity.class, bundle);
            }
        });
        // A child-view tap skips the detail screen and hands the template back to the caller.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductTemplateBean bean = listAdapter.getData().get(position);
                String id = bean.getId();
                getMbDetails(id);

            }
        });
        getList();
    }

    /**
     * The JSON body travels as a string in the "data" extra. setClass on a result intent opens
     * nothing; only the extras reach the activity that started this one for a result.
     */
    private void getMbDetails(String id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCT_TEMPLATE_DETAILS)
                .addParam("id", id).get()
                .build().enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ReleaseProductActivity.class);
                        intent.putExtra("data", String.valueOf(data));
                        setResult(0x004, intent);
                        // Closing right after setResult delivers the result; on error or failure
                        // the screen stays open and nothing is returned.
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                });
    }


    /**
     * Loads one page of template records. page is read both when sending and again in the
     * callback, so changing page while a request is in flight changes how its reply is applied.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCT_TEMPLATE_LIST)
                .addParam("name", searchContent)
                .addParam("pageNo", page).get()
                .build().enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        Log.e("code2022", data + "-------------------------------");
                        JSONObject dataObj = JSONObject.parseObject(String.valueOf(data));
                        // Records come from the "records" field of the response, parsed as a JSON
                        // array string.
                        List<ProductTemplateBean> beans = JSONUtils.jsonString2Beans(dataObj.getString("records"), ProductTemplateBean.class);
                        // The first page replaces the list, or clears it and shows empty_view when
                        // there are no records; either way the refresh indicator stops.
                        if (page == 1) {
                            if (beans.size() > 0) {
                                listAdapter.setNewData(beans);
                            } else {
                                listAdapter.setNewData(null);
                                listAdapter.setEmptyView(R.layout.empty_view, rvList);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            // Later pages append. An empty page marks the end, e.g. page 3
                            // returning no records after two full pages stops the footer from
                            // offering more.
                            if (beans.size() > 0) {
                                listAdapter.addData(beans);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // 没取到这一页: 提示, 收起刷新或加载; 加载更多的页码退回, 下次还取这一页
                    @Override
                    public void onError(int errCode, String msg) {
                        toast(msg);
                        if (page > 1) {
                            page--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onError(0, "网络异常，请稍后重试");
                    }

                });
    }

    @OnClick({R.id.imageBack, R.id.imageDelete, R.id.textSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageDelete:
                // Clearing sets the search to an empty string, empties the list and reloads page 1
                // with an empty name.
                searchContent="";
                editSearch.setText("");
                listAdapter.setNewData(null);
                page = 1;
                getList();
                break;
            case R.id.textSearch:
                // searchContent is overwritten before the empty check, so after an empty search
                // the toast shows and later refresh and load-more requests also send the empty
                // text.
                searchContent = editSearch.getText().toString().trim();
                if (StringUtils.isEmpty(searchContent)) {
                    toast("请输入搜索内容");
                } else {
                    // Old rows are dropped before the request so the first page's results are not
                    // mixed with the previous query's.
                    listAdapter.setNewData(null);
                    page = 1;
                    getList();
                }
                break;
        }
    }
}
