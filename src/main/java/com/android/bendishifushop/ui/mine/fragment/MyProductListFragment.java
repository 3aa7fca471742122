/*
 * Shows the signed-in user's products in a vertical list, fetching one page at a time from
 * PRODUCTS_LIST with the current categoryId, type and page. Every path that loads data
 * (pull-to-refresh, load-more, a tab switch, a category change and a successful show/hide) sets
 * page first and then calls getList. When the response arrives, getList reads page again to decide
 * whether to replace the rows or append to them. Row buttons either open another activity with a
 * Bundle, or send delete and show/hide requests whose success handlers update the adapter. The
 * fields page, type and the static categoryId are mutable state shared by all of these callbacks.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.activity.ConfirmProductOrderActivity;
import com.android.bendishifushop.ui.mine.activity.ProductDetailsActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.adapter.MycaseListAdapter;
import com.android.bendishifushop.ui.mine.adapter.MyproductsListAdapter;
import com.android.bendishifushop.ui.mine.bean.ProductsListBean;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Paged list of the user's products. The tab is picked by the "data" argument and the category by
 * the static categoryId.
 */
public class MyProductListFragment extends LazyBaseFragments {

    /**
     * Bound by ButterKnife from the inflated layout; initView attaches the refresh and load-more
     * listeners to it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;

    /**
     * Holds the rows on screen. Click handlers index its current data by position, and getList
     * replaces or extends that data.
     */
    private MyproductsListAdapter listAdapter;
    private MycaseListAdapter mycaseListAdapter;
    /**
     * Tab type sent as the "type" request parameter. It holds "1" until setRefreshWithDate sets
     * "1", "2" or "3" from the tab position.
     */
    private String type = "1";
    /**
     * One-based page number sent as pageNo. getList's callback reads it when the response arrives,
     * so its value at that moment decides whether the rows are replaced or appended.
     */
    private int page = 1;
    private String styleId = "";
    /**
     * Static, so a single value is shared by every instance of this fragment. setTypeId and
     * setGetList write it, and each getList call sends it.
     */
    private static String categoryId;
    /**
     * Holds the last visibility status that btnRight requested; it is set just before each
     * isShowProduct call.
     */
    private String showStatus = "";

    /**
     * Sets the shared category without reloading. The next getList call on any instance sends it,
     * while setGetList also reloads.
     */
    public static void setTypeId(String typeId) {
        categoryId = typeId;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_myproduct_list, null);
    }

    @Override
    public void initView() {
        // Spacing between rows uses the R.dimen.def_margin_8 resource and a transparent colour, so
        // rows are separated by a gap rather than a visible line.
        final GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvProductList.addItemDecoration(itemDecoration);
        // Products are shown in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductList.setLayoutManager(linearLayoutManager);
        listAdapter = new MyproductsListAdapter(R.layout.item_myproducts_list);
        rvProductList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the details screen for the tapped row, passing only its id under "id".
                bundle.putString("id", listAdapter.getData().get(position).getId());
                MyApplication.openActivity(mContext, ProductDetailsActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts from page 1 so that the response replaces the list instead of appending
                // to it.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed request steps it back, so the next
                // load-more asks for the same page again.
                page++;
                getList();
            }
        });
        //列表项按钮点击
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's status, type and id once. This local type shadows the
                // fragment's type field, so every comparison below uses the item's own type, not
                // the tab.
                ProductsListBean bean = listAdapter.getData().get(position);
                String status = bean.getStatus();
                String type = bean.getType();
                String id = bean.getId();
                switch (view.getId()) {
                    case R.id.btnLeft:
                        // btnLeft only acts for item types "2" and "3". Type "2" opens the order
                        // confirmation with data "cpxf" and type "2"; type "3" asks for
                        // confirmation and then deletes. For other types nothing happens.
                        if (type.equals("2")) {
                            //产品询单
                            Bundle bundle = new Bundle();
                            bundle.putString("data", "cpxf");
                            bundle.putString("id", bean.getId());
                            bundle.putString("type", "2");
                            MyApplication.openActivity(mContext, ConfirmProductOrderActivity.class, bundle);
                        } else if (type.equals("3")) {
                            //删除产品
                            final DialogHint dialogHint = new DialogHint(mContext, "sccp");
                            dialogHint.show();
                            // Confirm closes the dialog and sends the delete for the captured id.
                            // Dismiss only closes the dialog.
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
                    case R.id.btnMid:
                        //编辑产品
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("data", "edit");
                        MyApplication.openActivity(mContext, ReleaseProductActivity.class, bundle);
                        break;
                    case R.id.btnRight:
                        // For item types "1" and "2", btnRight flips visibility: status "1" sends
                        // "0" and any other status sends "1". For example, a row with status "1"
                        // sends status "0" to ISHOW_PRODUCT. Other types open
                        // ReleaseProductActivity with only the id and no "edit" flag.
                        if (type.equals("1") || type.equals("2")) {
                            if (status.equals("1")) {
                                showStatus = "0";
                                isShowProduct(id, showStatus, position);
                            } else {
                                showStatus = "1";
                                isShowProduct(id, showStatus, position);
                            }
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", id);
                            MyApplication.openActivity(mContext, ReleaseProductActivity.class, bundle2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        // Maps tab index 0, 1 and 2 to type "1", "2" and "3" and loads page 1, as a tab switch does.
        // Any other value keeps the default "1".
        setRefreshWithDate(getArguments().getInt("data"));
    }

    //获取产品列表
    private void getList() {
        // The request sends categoryId, type and pageNo. The callback runs later and uses page and
        // the adapter as they are at that time.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCTS_LIST)
                .addParam("categoryId", categoryId)
                .addParam("type", type)
                .addParam("pageNo", page)
                .build()
                .enqueue(mContext, new BaseCallBack() {

                    @Override
                    public void onSuccess(Object response, String msg) {
                        // The response's "records" field holds the JSON array of rows for this
                        // page, and it is converted to ProductsListBean objects.
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));
                        String records = jsonObject.getString("records");
                        List<ProductsListBean> listBeans = JSONUtils.jsonString2Beans(records, ProductsListBean.class);
                        // Page 1 replaces the data. An empty page 1 clears the old items and shows
                        // the empty view.
                        if (page == 1) {
                            if (listBeans.size() > 0) {
                                listAdapter.setNewData(listBeans);
                            } else {
                                listAdapter.setNewData(null);
                                listAdapter.setEmptyView(R.layout.empty_view, rvProductList);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            // A later page is appended to the rows. An empty later page calls
                            // finishLoadMoreWithNoMoreData, which stops further load-more.
                            if (listBeans.size() > 0) {
                                listAdapter.addData(listBeans);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // 没取到这一页: 提示, 收起刷新或加载; 加载更多的页码退回, 下次还取这一页
                    @Override
                    public void onError(int code, String msg) {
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
                        // A network failure goes through onError with code 0, so the toast, the
                        // page rollback and the spinner handling are the same as for a server
                        // error.
                        onError(0, "网络异常，请稍后重试");
                    }
                });
    }

    //删除产品
    private void deleteProduct(String id) {
        // Sends a GET request with only the id. The row is removed only after success; errors and
        // network failures show nothing and leave the list unchanged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_PRODUCT)
                .addParam("id", id)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        toast(msg);
                        // 按 id 找删掉的那一行 (列表可能已刷新或换了分类)
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (listAdapter.getData().get(i).getId().equals(id)) {
                                listAdapter.remove(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //上下架产品
    private void isShowProduct(String id, String showStatus, int position) {
        // Sends a GET request with the new status and the id. On error or network failure nothing
        // is shown and the list is not reloaded.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISHOW_PRODUCT)
                .addParam("status", showStatus)
                .addParam("id", id)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        toast(msg);
                        // Redraws the row, then reloads from page 1 as a refresh does.
                        listAdapter.notifyItemChanged(position, false);
                        page = 1;
                        getList();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Replaces the shared category and reloads from page 1.
     */
    public void setGetList(String typeId) {
        // Because the field is static, other instances of this fragment also send this category on
        // their next load.
        categoryId = typeId;
        page = 1;
        getList();
    }

    /**
     * 切换标签: 按标签位置取有效期类型, 清空列表后从第 1 页重新加载 (同 MycaseListFragment)
     */
    public void setRefreshWithDate(int position) {
        // A position outside 0 to 2 leaves type unchanged, but the list is still cleared and
        // reloaded.
        if (position == 0) {
            type = "1";
        } else if (position == 1) {
            type = "2";
        } else if (position == 2) {
            type = "3";
        }
        // Clears the rows first, so items from the previous tab are not shown while the new page 1
        // loads.
        listAdapter.setNewData(null);
        page = 1;
        getList();
    }
}
