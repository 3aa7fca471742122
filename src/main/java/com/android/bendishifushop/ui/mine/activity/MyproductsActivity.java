/*
 * Shows the user's own products as a paged, pull-to-refresh list filtered by a type code and a
 * category, next to a tab strip and ViewPager holding three MyProductListFragment pages. initData
 * sets up the views, adapters and listeners, then loads page 1 through getList. Refresh,
 * load-more, the three filter texts and the category popup all change the shared fields type,
 * page, categoryId and position before calling getList or a fragment. Row buttons lead to renewal,
 * deletion, show/hide toggling or editing. The delete and show/hide requests update the adapter
 * once the server answers.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.adapter.HomeTabViewPagerAdapter;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.adapter.MyproductsListAdapter;
import com.android.bendishifushop.ui.mine.bean.ProductsListBean;
import com.android.bendishifushop.ui.mine.fragment.MyProductListFragment;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.android.bendishifushop.widget.ProductsSortPopu;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.ScreenUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的产品
 */
public class MyproductsActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageAdd)
    ImageView imageAdd;
    @BindView(R.id.imageCpFl)
    ImageView imageCpFl;
    @BindView(R.id.textAll)
    TextView textAll;
    @BindView(R.id.textJjGq)
    TextView textJjGq;
    @BindView(R.id.textYgq)
    TextView textYgq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvProductsList)
    RecyclerView rvProductsList;
    /**
     * Holds the rows that getList loads; the item and child click handlers read their bean by
     * adapter position, so rows must stay in step with the adapter data.
     */
    private MyproductsListAdapter listAdapter;
    //筛选类型
    private String type = "1"; //1：全部；2：即将过期；3：已过期
    /**
     * 1-based pageNo for getList; refresh and the filter texts reset it to 1 and load-more adds
     * one, which lets getList tell a first page (replace) from a later one (append).
     */
    private int page = 1;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    /**
     * Sent as categoryId; it stays empty until a category is picked in the popup.
     */
    private String categoryId = "";
    /**
     * Set by the right row button to the opposite of the row's current status before the show/hide
     * request.
     */
    private String showStatus = ""; //1:显示；0:隐藏

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private HomeTabViewPagerAdapter xFragmentAdapter;
    private List<LazyBaseFragments> fragments;
    /**
     * Index of the last selected tab, written by the tab listener and read by the category popup
     * to pick which fragment reloads; it is 0 until a tab is selected.
     */
    private int position;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myproducts;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        textTitle.setText("我的产品");
        imageBack.setVisibility(View.VISIBLE);
        imageAdd.setVisibility(View.VISIBLE);
        // Marks the filter text that matches the starting type "1".
        changeStatus();

        // Adds a transparent def_margin_8 gap between rows, with no gap after the last line.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvProductsList.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvProductsList.setLayoutManager(manager);
        listAdapter = new MyproductsListAdapter(R.layout.item_myproducts_list);
        rvProductsList.setAdapter(listAdapter);
        // Tapping a row opens ProductDetailsActivity with that row's id under "id".
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listAdapter.getData().get(position).getId());
                MyApplication.openActivity(mContext, ProductDetailsActivity.class, bundle);
            }
        });

        // Pull-to-refresh goes back to page 1 so getList replaces the rows instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Load-more requests the next page; getList appends it, or reports no more data when the
        // page comes back empty.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getList();
            }
        });

        // Inside this handler the local type is the row's own type, not the activity's filter
        // field, and status is the row's visibility.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProductsListBean bean = listAdapter.getData().get(position);
                String status = bean.getStatus(); //1:显示；0:隐藏
                String type = bean.getType();
                String id = bean.getId();
                switch (view.getId()) {
                    // The left button has two uses: type "2" opens ConfirmProductOrderActivity as
                    // a renewal ("cpxf", type "2"), and type "3" asks for confirmation and then
                    // deletes. Any other type does nothing.
                    case R.id.btnLeft:
                        if (type.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("data", "cpxf"); //cpxf:产品续费
                            bundle.putString("id", bean.getId());
                            bundle.putString("type", "2");
                            MyApplication.openActivity(mContext, ConfirmProductOrderActivity.class, bundle);
                        } else if (type.equals("3")) {
                            DialogHint dialogHint = new DialogHint(mContext, "sccp"); //删除产品
                            dialogHint.show();
                            dialogHint.setOnClickListener(new DialogHint.OnClick() {
                                @Override
                                public void setOnClickConfirm() {
                                    dialogHint.dismiss();
                                    deleteProduct(id);
                                }

                                @Override
                                public void setDismiss() {
                                    dialogHint.dismiss();
                                }
                            });
                        }
                        break;
                    // For types "1" and "2" the right button toggles visibility: status "1" sends
                    // "0", and any other status sends "1". Every other type opens
                    // ReleaseProductActivity with the row's id.
                    case R.id.btnRight:
                        //1：显示；0:隐藏
                        if (type.equals("1") || type.equals("2")) {
                            if (status.equals("1")) {
                                showStatus = "0"; //1:显示；0:隐藏
                                isShowProduct(id, showStatus, position);
                            } else {
                                showStatus = "1"; //1:显示；0:隐藏
                                isShowProduct(id, showStatus, position);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            MyApplication.openActivity(mContext, ReleaseProductActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        // The order of these titles gives each fragment its "data" index, 0 to 2.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("即将过期");
        list.add("已过期");
        fragments = new ArrayList<>();
        // 分类存在 MyProductListFragment 的静态字段里, 每次打开都从本页的 (空) 分类开始
        MyProductListFragment.setTypeId(categoryId);
        for (int i = 0; i < list.size(); i++) {
            MyProductListFragment fragment = new MyProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The pager adapter is built only once; an offscreen limit of 10 keeps all three pages
        // alive, so switching tabs does not recreate fragments.
        if (xFragmentAdapter == null) {
            xFragmentAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), list, fragments);
            viewPager.setAdapter(xFragmentAdapter);
            viewPager.setOffscreenPageLimit(10);
            viewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(viewPager);
        }

        // Selecting a tab stores its index in position and asks that fragment to reload for that
        // index.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                position = tab.getPosition();
                ((MyProductListFragment) fragments.get(position)).setRefreshWithDate(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Loads the first page with the default type "1" and an empty category.
        getList();
    }

    /**
     * 产品显示与隐藏
     */
    private void isShowProduct(String id, String status, int position) {
        // Sends a GET with the target status and the id. On success it shows the server message,
        // redraws the row with payload false, and then reloads page 1 with the current type and
        // category, as a refresh does. onError and onFailure do nothing, so a failed request
        // leaves the row unchanged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISHOW_PRODUCT)
                .addParam("status", status)
                .addParam("id", id)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        toast(message);
                        listAdapter.notifyItemChanged(position, false);
                        page = 1;
                        getList();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 删除产品
     */
    private void deleteProduct(String id) {
        // Sends a GET with the id. On success it shows the message and removes the row with that
        // id from the adapter (the list may have been reloaded meanwhile); on failure nothing
        // changes.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_PRODUCT)
                .addParam("id", id)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        toast(message);
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (listAdapter.getData().get(i).getId().equals(id)) {
                                listAdapter.remove(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //获取我的产品列表
    private void getList() {
        // Requests one page filtered by categoryId, type and pageNo, takes the "records" string
        // from the response object and parses it into ProductsListBean items.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCTS_LIST)
                .addParam("categoryId", categoryId)
                .addParam("type", type)
                .addParam("pageNo", page)
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        String records = JSONObject.parseObject(String.valueOf(data)).getString("records");
                        List<ProductsListBean> list = JSONUtils.jsonString2Beans(records, ProductsListBean.class);
                        // For page 1, records replace the rows; an empty result clears the rows
                        // and sets empty_view. In both cases the refresh animation ends.
                        if (page == 1) {
                            if (list.size() > 0) {
                                listAdapter.setNewData(list);
                            } else {
                                listAdapter.setNewData(null);
                                listAdapter.setEmptyView(R.layout.empty_view, rvProductsList);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            // For later pages, records are appended and load-more ends; an empty
                            // page switches the footer to no-more-data.
                            if (list.size() > 0) {
                                listAdapter.addData(list);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // 没取到这一页: 提示, 收起刷新或加载; 加载更多的页码退回, 下次还取这一页
                    @Override
                    public void onError(int code, String message) {
                        toast(message);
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

    /**
     * Selects exactly one of the three filter texts to match type; for any other value the
     * selections are left as they were.
     */
    private void changeStatus() {
        if (type.equals("1")) {
            textAll.setSelected(true);
            textJjGq.setSelected(false);
            textYgq.setSelected(false);
        } else if (type.equals("2")) {
            textAll.setSelected(false);
            textJjGq.setSelected(true);
            textYgq.setSelected(false);
        } else if (type.equals("3")) {
            textAll.setSelected(false);
            textJjGq.setSelected(false);
            textYgq.setSelected(true);
        }
    }

    /**
     * The back, add, category and three filter views route here via the generated binding, which
     * switches on the view id.
     */
    @OnClick({R.id.imageBack, R.id.imageAdd, R.id.imageCpFl, R.id.textAll, R.id.textJjGq, R.id.textYgq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageAdd: //添加产品
                // Opens ReleaseProductActivity with no bundle, unlike the edit path, which passes
                // an id.
                MyApplication.openActivity(mContext, ReleaseProductActivity.class);
                break;
            case R.id.imageCpFl: //产品分类
                // Shows a 120 by 240 dp category popup under layoutTop with the given offsets and
                // gravity.
                ProductsSortPopu productsPopu = new ProductsSortPopu(mContext);
                productsPopu.setHeight(ScreenUtils.dip2px(mContext, 240));
                productsPopu.setWidth(ScreenUtils.dip2px(mContext, 120));
                productsPopu.showAsDropDown(layoutTop, -16, 0, Gravity.RIGHT);
                productsPopu.setFinishListener(new ProductsSortPopu.FinishListener() {
                    @Override
                    public void close(String name, String category) {
                        productsPopu.dismiss();
                        // Stores the chosen category and passes it only to the fragment at the
                        // current tab position. The activity's own list uses the new categoryId only
                        // on its next getList call.
                        categoryId = category;
                        ((MyProductListFragment) fragments.get(position)).setGetList(categoryId);
                    }
                });
                break;
            case R.id.textAll: //全部
                // Each filter text sets type, updates the selection, resets page to 1, clears the
                // rows and loads the first page again.
                type = "1";
                changeStatus();
                page = 1;
                listAdapter.setNewData(null);
                getList();
                break;
            case R.id.textJjGq: //即将过期
                type = "2";
                changeStatus();
                page = 1;
                listAdapter.setNewData(null);
                getList();
                break;
            case R.id.textYgq: //已过期
                type = "3";
                changeStatus();
                page = 1;
                listAdapter.setNewData(null);
                getList();
                break;
        }
    }
}
