/*
 * Shared base for paged list screens. Subclasses supply the title, the endpoint, the record class
 * and the adapter, and this class wires them into one refresh layout and one list. Pull-to-refresh
 * sets `page` to 1 and load-more raises it by one, and both then call getList. Each response is
 * read from its "records" array: page 1 replaces the rows, and a later page appends them or, if it
 * is empty, marks the end of the list. A failed request goes through stopLoading, which rolls
 * `page` back so the same page is asked for again.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityPointsDetailsBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 分页列表页 (积分明细、浏览记录、我的收藏、我的订单、系统消息) 的公共部分:
 * 顶栏标题和返回, 下拉刷新第 1 页, 上拉加载下一页, 第 1 页为空时显示 empty_view。
 * 布局默认用 activity_points_details (顶栏 + refreshLayout + 列表), 子类可换成别的同样结构的布局。
 */
public abstract class PagedListActivity<T> extends BaseViewBindingActivity {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    private ImageView imageBack;
    /**
     * One-based, and changed before each request is sent, so while a request is in flight it holds
     * the page being asked for. The response handler relies on it to decide between replacing and
     * appending.
     */
    private int page = 1;

    /** 顶栏标题 */
    protected abstract String getTitleText();

    /** 分页接口 (NetUrlUtils), 参数 pageNo */
    protected abstract String getListUrl();

    /** records 里每一项的类型 */
    protected abstract Class<T> getBeanClass();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    @Override
    protected View getLayoutId() {
        // Fills refreshLayout and recyclerView, which initData and initOnClick use. A subclass
        // that returns another layout must set both fields in the same way.
        ActivityPointsDetailsBinding binding = ActivityPointsDetailsBinding.inflate(getLayoutInflater());
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.rvPoints;
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        //顶栏是 include 进来的, binding 里没有它的字段
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getTitleText());
        imageBack = findViewById(R.id.imageBack);
        imageBack.setVisibility(View.VISIBLE);
        listAdapter = createAdapter();
        recyclerView.setAdapter(listAdapter);
        // First load. `page` is still 1 here, so the result replaces the rows or shows the empty
        // view.
        getList();
    }

    @Override
    protected void initOnClick() {
        imageBack.setOnClickListener(v -> onBackPressed());
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarting at 1 makes the response replace the rows instead of appending to them.
            page = 1;
            getList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after pages 1 and 2 have loaded this asks for page 3. If that request
            // fails, stopLoading puts `page` back to 2.
            page++;
            getList();
        });
    }

    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(getListUrl())
                .addParam("pageNo", page)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The payload is turned back into a string and parsed as an object whose
                        // "records" field holds the JSON array of items.
                        String records = JSONObject.parseObject(String.valueOf(data)).getString("records");
                        List<T> list = JSONUtils.jsonString2Beans(records, getBeanClass());
                        //第 1 页替换, 为空显示 empty_view; 之后的页追加, 为空表示没有更多了
                        if (page == 1) {
                            if (list.size() > 0) {
                                listAdapter.setNewData(list);
                            } else {
                                // Clears the rows left by an earlier load, so that the empty view
                                // attached to recyclerView is what the user sees.
                                listAdapter.setNewData(null);
                                listAdapter.setEmptyView(R.layout.empty_view, recyclerView);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            if (list.size() > 0) {
                                listAdapter.addData(list);
                                refreshLayout.finishLoadMore();
                            } else {
                                // `page` keeps the number of the empty page. Only a refresh, which
                                // resets it to 1, starts a new sequence.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        stopLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络异常，请稍后重试");
                        stopLoading();
                    }
                });
    }

    /**
     * 请求失败: 收起刷新/加载, 没加载成功的页下次再取
     */
    private void stopLoading() {
        // A value above 1 means the failed request was a load-more. For example, a failed page 3
        // returns `page` to 2, and the next pull-up asks for page 3 again. On page 1 only the
        // refresh spinner is closed.
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
