/*
 * Shows the user's cases in a two-column staggered grid, loading pages from MY_CASE_LIST filtered
 * by a programmeType taken from the tab index. Refresh, load-more, a tab switch, initData and
 * every onResume call getList, which replaces the rows for page 1 and appends them for later
 * pages. Tapping a card opens PlayCaseActivity with the whole loaded list and the tapped position.
 * The card's button either renews the case or calls PlayCaseActivity.deleteCase with a callback
 * that removes the row by id.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.activity.PlayCaseActivity;
import com.android.bendishifushop.ui.mine.adapter.MycaseListAdapter;
import com.android.bendishifushop.ui.mine.bean.CaseListBean;
import com.android.bendishifushop.widget.FullyStaggeredGridLayoutManager;
import com.android.bendishifushop.widget.GridItemDecoration;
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
 * The tab index comes in as the int argument "data". The fields page and programmeType are shared
 * by every loading path.
 */
public class MycaseListFragment extends LazyBaseFragments {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCaseList)
    RecyclerView rvCaseList;

    private MycaseListAdapter mycaseListAdapter;
    private int page = 1;
    /**
     * Sent as the programmeType parameter and set to "1", "2" or "3" from the tab position. The
     * row button checks each item's own programmeType instead.
     */
    private String programmeType = "1";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_mycase_list, null);
    }

    @Override
    public void initView() {
        // Uses the same gap value horizontally and vertically with a transparent colour, so cards
        // are spaced without visible lines.
        final GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(24.0f)
                .setVerticalSpan(24.0f)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvCaseList.addItemDecoration(itemDecoration);
        // Two columns laid out vertically.
        FullyStaggeredGridLayoutManager fullLayoutManager = new FullyStaggeredGridLayoutManager(2, FullyStaggeredGridLayoutManager.VERTICAL);
        rvCaseList.setLayoutManager(fullLayoutManager);
        mycaseListAdapter = new MycaseListAdapter(R.layout.item_mycase_list);
        rvCaseList.setAdapter(mycaseListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getList();
            }
        });
        //方案详情
        mycaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the whole loaded list as a JSON string plus the tapped index, so the
                // activity receives every loaded case and knows which one was chosen.
                bundle.putString("data", JSON.toJSONString(mycaseListAdapter.getData()));
                bundle.putInt("position", position);
                MyApplication.openActivity(mContext, PlayCaseActivity.class, bundle);
            }
        });
        //立即续费 (即将过期) 或 删除 (已过期)
        mycaseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CaseListBean bean = mycaseListAdapter.getData().get(position);
            // Only programmeType "2" renews the case; any other programmeType goes to delete.
            if (bean.getProgrammeType().equals("2")) {
                PlayCaseActivity.renewCase(mContext, bean.getId());
            } else {
                // 删除后按 id 找那一行 (列表可能已刷新)
                PlayCaseActivity.deleteCase(mContext, bean.getId(), () -> {
                    for (int i = 0; i < mycaseListAdapter.getData().size(); i++) {
                        if (mycaseListAdapter.getData().get(i).getId().equals(bean.getId())) {
                            mycaseListAdapter.remove(i);
                            break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Maps tab 0, 1 and 2 to programmeType "1", "2" and "3"; any other value keeps the current
        // programmeType. It then clears the rows and loads with the current page, which is 1 on a
        // fresh fragment.
        int data = getArguments().getInt("data");
        if (data == 0) {
            programmeType = "1";
        } else if (data == 1) {
            programmeType = "2";
        } else if (data == 2) {
            programmeType = "3";
        }
        mycaseListAdapter.setNewData(null);
        getList();
    }

    private void getList() {
        // Sends a GET request with programmeType and pageNo only. Unlike the product list, it
        // sends no category.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_CASE_LIST)
                .addParam("programmeType", programmeType)
                .addParam("pageNo", page)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));
                        String records = jsonObject.getString("records");
                        List<CaseListBean> listBeans = JSONUtils.jsonString2Beans(records, CaseListBean.class);
                        // If the adapter is null, all UI updates are skipped. On page 1,
                        // refreshLayout is also checked for null before the refresh is finished.
                        if (mycaseListAdapter != null) {
                            if (page == 1) {
                                // Same rule as the product list: page 1 replaces, and empty page 1
                                // clears the items and shows the empty view.
                                if (listBeans.size() > 0) {
                                    mycaseListAdapter.setNewData(listBeans);
                                } else {
                                    mycaseListAdapter.setNewData(null);
                                    mycaseListAdapter.setEmptyView(R.layout.empty_view, rvCaseList);
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                // A later page is appended to the rows. An empty later page marks
                                // that no more data remains, which stops load-more.
                                if (listBeans.size() > 0) {
                                    mycaseListAdapter.addData(listBeans);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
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
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure goes through onError with code 0, so the toast, the
                        // page rollback and the spinner handling match a server error.
                        onError(0, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * On a tab switch, maps 0, 1 and 2 to programmeType "1", "2" and "3" and leaves other values
     * unchanged. It then clears the grid and reloads from page 1.
     */
    public void setRefreshWithDate(int position) {
        if (position == 0) {
            programmeType = "1";
        } else if (position == 1) {
            programmeType = "2";
        } else if (position == 2) {
            programmeType = "3";
        }
        mycaseListAdapter.setNewData(null);
        page = 1;
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        mycaseListAdapter.setNewData(null);
        page = 1;
        getList();
    }
}
