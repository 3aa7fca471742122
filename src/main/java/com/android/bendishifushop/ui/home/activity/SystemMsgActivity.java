package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivitySystemMsgBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.adapter.SystemMsgListAdapter;
import com.android.bendishifushop.ui.home.bean.SystemMsgListBean;
import com.android.bendishifushop.ui.mine.activity.RichTextActivity;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息: 分页列表, 下拉刷新、上拉加载; 点一条进入详情 (RichTextActivity, data "xq" + 消息 id)。
 * 从详情回来时刷新, 已读的红点消失。
 */
public class SystemMsgActivity extends BaseViewBindingActivity {

    private ActivitySystemMsgBinding binding;
    private SystemMsgListAdapter adapter;
    private ImageView imageBack;
    private int page = 1;
    /** 第一次 onResume 不重复刷新 (initData 已经取过) */
    private boolean firstResume = true;

    @Override
    protected View getLayoutId() {
        binding = ActivitySystemMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        //顶栏是没有 id 的 include, binding 里没有它的字段
        TextView textTitle = binding.getRoot().findViewById(R.id.textTitle);
        textTitle.setText("系统消息");
        imageBack = binding.getRoot().findViewById(R.id.imageBack);
        imageBack.setVisibility(View.VISIBLE);
        adapter = new SystemMsgListAdapter();
        binding.rvMsgList.setAdapter(adapter);
        getList();
    }

    @Override
    protected void initOnClick() {
        imageBack.setOnClickListener(v -> onBackPressed());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, RichTextActivity.class);
            intent.putExtra("data", "xq");
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        //从详情回来, 重新取第 1 页 (已读状态变了)
        binding.refreshLayout.autoRefresh();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SYSTEM_MSG_LIST)
                .addParam("pageNo", page)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        String records = JSONObject.parseObject(String.valueOf(data)).getString("records");
                        List<SystemMsgListBean> list = JSONUtils.jsonString2Beans(records, SystemMsgListBean.class);
                        //第 1 页替换, 为空显示 empty_view; 之后的页追加, 为空表示没有更多了
                        if (page == 1) {
                            if (list.size() > 0) {
                                adapter.setNewData(list);
                            } else {
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.empty_view, binding.rvMsgList);
                            }
                            binding.refreshLayout.finishRefresh();
                        } else {
                            if (list.size() > 0) {
                                adapter.addData(list);
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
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
        if (page > 1) {
            page--;
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }
}
