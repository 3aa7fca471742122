/*
 * Base for ViewBinding screens: getLayoutId builds the binding and returns its root view, then
 * initData runs, then initOnClick. The single loading dialog works the same way as in the
 * ButterKnife base, with closeProgress as the dismiss call.
 */
package com.android.bendishifushop.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * ViewBinding 页面基类: setContentView(getLayoutId() 返回的根布局) -> initData() -> initOnClick()
 */
public abstract class BaseViewBindingActivity extends AppCompatActivity {

    protected AppCompatActivity mContext;
    private QMUITipDialog progressDialog;

    /** 创建 binding 并返回它的根布局 */
    protected abstract View getLayoutId();

    protected abstract void initData();

    protected abstract void initOnClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getLayoutId is called only here, so any binding it creates is ready before initData and
        // initOnClick.
        setContentView(getLayoutId());
        initData();
        // Click handlers are wired after initData, so they can use the state set up there.
        initOnClick();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框
     */
    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        // Dismisses the previous dialog first, so repeated calls never stack dialogs.
        closeProgress();
        progressDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        progressDialog.show();
    }

    /**
     * 关闭加载框 (页面关闭后调用也安全)
     */
    public void closeProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // 窗口已销毁
            }
            // Cleared even if dismiss threw, so a later showProgress starts fresh.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so no dialog outlives the window.
        closeProgress();
        super.onDestroy();
    }
}
