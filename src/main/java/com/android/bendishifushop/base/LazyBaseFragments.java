/*
 * Two flags decide when loadData runs: isViewCreated becomes true only at the end of onCreateView,
 * and isLoaded becomes true on the first load. Both are reset in onDestroyView, so a recreated
 * view loads again. Either setUserVisibleHint or onResume can start the load, whichever comes once
 * the view exists.
 */
package com.android.bendishifushop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment 基类:
 * onCreateView 里 bindLayout() -> ButterKnife 绑定 -> initView() -> initData();
 * 第一次对用户可见时(setUserVisibleHint(true) 或可见状态下 onResume)调用 loadData()。
 * setUserVisibleHint 可能在 attach 之前被 ViewPager 调用, 此时什么也不做。
 */
public abstract class LazyBaseFragments extends Fragment {

    protected Activity mContext;
    private Unbinder unbinder;
    /** 布局已创建 */
    private boolean isViewCreated;
    /** loadData 已调用过 */
    private boolean isLoaded;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    /**
     * 第一次可见时加载数据, 子类按需重写
     */
    protected void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getActivity when the attached context is not an Activity.
        mContext = context instanceof Activity ? (Activity) context : getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = bindLayout(inflater);
        // Binds against the inflated view before initView, so the bound fields are ready there.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        // Set last, so lazyLoad cannot start before initView and initData have finished.
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hint of true that came before the view existed was ignored by lazyLoad. This catches
        // the page that is already visible when it resumes.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // isAdded blocks hint calls made before attach. isLoaded is set before loadData, so a
        // nested call to lazyLoad does nothing.
        if (isViewCreated && !isLoaded && isAdded()) {
            isLoaded = true;
            loadData();
        }
    }

    public void toast(String msg) {
        // mContext is null before onAttach, and then the toast is skipped without error.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reset with the view, so the next view created loads its data again when it first becomes
        // visible.
        isLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
