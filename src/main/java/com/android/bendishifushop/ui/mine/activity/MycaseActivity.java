/*
 * Hosts the user's cases in three tabs, each a MycaseListFragment given its index in a "data"
 * argument. The title list and the fragment list are built in the same order, so tab position,
 * pager page and argument index always match. Choosing a tab asks that page's fragment to reload
 * with its own index, and the add button opens ReleaseCaseActivity. Status bar, title and the back
 * and add buttons are set up in initData before the pager.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.adapter.HomeTabViewPagerAdapter;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.ui.mine.fragment.MycaseListFragment;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.androidkun.xtablayout.XTabLayout;
import com.chaopin.commoncore.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的案例: 有效 / 即将过期 / 已过期 三个标签页, 右上角发布案例
 */
public class MycaseActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageAdd)
    ImageView imageAdd;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept in title order so the tab listener can look a fragment up by tab position.
     */
    private List<LazyBaseFragments> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycase;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        textTitle.setText("我的案例");
        imageBack.setVisibility(View.VISIBLE);
        imageAdd.setVisibility(View.VISIBLE);

        // 标题的顺序就是每页的 "data" (0 有效, 1 即将过期, 2 已过期)
        List<String> list = new ArrayList<>();
        list.add("有效");
        list.add("即将过期");
        list.add("已过期");
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MycaseListFragment fragment = new MycaseListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), list, fragments));
        // A limit equal to the page count (3) keeps all three pages alive whichever page is
        // showing, so every fragment in the list still has its view when a tab switch asks it to
        // reload.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        // 切到一个标签就重新加载它的第 1 页
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                ((MycaseListFragment) fragments.get(position)).setRefreshWithDate(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.imageBack, R.id.imageAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageAdd: //发布案例
                MyApplication.openActivity(mContext, ReleaseCaseActivity.class);
                break;
        }
    }
}
