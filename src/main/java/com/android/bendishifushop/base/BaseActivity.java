/*
 * Base for ButterKnife screens: onCreate inflates the layout, binds the annotated views, then
 * calls initData, so bound views are ready there. It also owns at most one loading dialog, which
 * showProgress replaces, hideProgress drops, and onDestroy closes before unbinding.
 */
package com.android.bendishifushop.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife 页面基类: setContentView(getLayoutId()) -> ButterKnife 绑定 -> initData()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mContext;
    private Unbinder unbinder;
    private QMUITipDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The order matters: binding needs the inflated views, and initData needs the bound
        // fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框
     */
    public void showProgress(String msg) {
        // A finishing activity is about to lose its window, so no new dialog is created for it.
        if (isFinishing()) {
            return;
        }
        // Closes any dialog still showing, so calling this twice leaves only one dialog on screen.
        hideProgress();
        progressDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        progressDialog.show();
    }

    /**
     * 关闭加载框 (页面关闭后调用也安全)
     */
    public void hideProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // 窗口已销毁
            }
            // Cleared even when dismiss threw, so the next call starts from no dialog.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is not left on a destroyed window.
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
