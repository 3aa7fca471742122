/*
 * Hosts three tab Fragments in one container and opens the publish dialog. initData collects the
 * tab buttons, picks up any tab Fragments the FragmentManager restored by tag, starts the chat
 * login when needed and then shows tab 0. showTab keeps the fragments array, current and the
 * button colours in step. It creates each Fragment the first time its tab is chosen and hides the
 * rest. The back key exits only on a second press within two seconds.
 */
package com.android.bendishifushop.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityMainBinding;
import com.android.bendishifushop.ui.collection.fragment.CollectionFragment;
import com.android.bendishifushop.ui.message.fragment.MessageFragment;
import com.android.bendishifushop.ui.mine.activity.ReleaseCaseActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.ui.mine.fragment.MineFragment;
import com.android.bendishifushop.widget.dialog.ReleaseDialog;
import com.chaopin.commoncore.utils.AppManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

/**
 * 首页: 消息、收藏、我的 三个页签, 中间的 发布 弹出发布产品 / 发布案例
 */
public class MainActivity extends BaseViewBindingActivity {

    /**
     * Tags are "tab0" to "tab2", used both when adding and when looking up after recreation, so
     * array index and Fragment stay matched.
     */
    private static final String TAG_TAB = "tab";

    private ActivityMainBinding binding;
    /** 页签按钮, 顺序: 消息、收藏、我的 */
    private TextView[] tabs;
    /** 页签的 Fragment, 第一次选中时才创建 */
    private final Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no tab shown yet, so the first showTab(0) is never skipped by the equality guard.
     */
    private int current = -1;
    /**
     * Starting at 0 makes the first back press always show the toast, since the elapsed time is
     * far above 2000.
     */
    private long mPressedTime = 0;

    @Override
    protected View getLayoutId() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        tabs = new TextView[]{binding.textMessage, binding.textCollection, binding.textMine};
        // 页面重建时, 已添加过的页签由 FragmentManager 恢复, 取回来继续用
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // On a fresh start all three stay null; after recreation the restored ones come back,
            // and showTab(0) then re-applies show and hide because current is -1 again.
            fragments[i] = manager.findFragmentByTag(TAG_TAB + i);
        }
        // 聊天登录先于消息页签的会话请求发出
        chatLogin();
        showTab(0);
    }

    /**
     * 已登录的商家再次启动时从启动页直接进来, 聊天还没登录: 用保存的账号登录聊天
     */
    private void chatLogin() {
        String id = MyApplication.mPreferenceProvider.getId();
        // Skips the login when the chat SDK is already logged in as this account.
        if (id.equals(TUILogin.getLoginUser())) {
            return;
        }
        // Neither result changes this screen.
        TUILogin.login(id, MyApplication.mPreferenceProvider.getUserSign(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    protected void initOnClick() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // The loop index is copied into a final local so each lambda captures its own tab
            // number.
            tabs[i].setOnClickListener(view -> showTab(index));
        }
        binding.layoutRelease.setOnClickListener(view -> showRelease());
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MessageFragment();
            case 1:
                return new CollectionFragment();
            // Only 0, 1 and 2 are passed, so default always means the third tab.
            default:
                return new MineFragment();
        }
    }

    /**
     * 切换页签: 显示选中的, 隐藏其余的, 并告诉各页签是否对用户可见
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // A newly added Fragment is visible by default, so show and the visibility hint
                // are applied only to existing ones.
                if (fragments[i] == null) {
                    fragments[i] = newTab(i);
                    transaction.add(R.id.frameContent, fragments[i], TAG_TAB + i);
                } else {
                    transaction.show(fragments[i]);
                    // hide and show do not change the Fragment lifecycle, so the hint is how each
                    // tab learns it is on screen.
                    fragments[i].setUserVisibleHint(true);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
                fragments[i].setUserVisibleHint(false);
            }
            // E.g. index 1 colours the collection button with the theme colour and the other two
            // gray.
            tabs[i].setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.theme : R.color.text_gray));
        }
        // Allowing state loss lets a switch happen after onSaveInstanceState without an
        // IllegalStateException; such a change may not survive recreation.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    /**
     * 发布: 选发布案例或发布产品
     */
    private void showRelease() {
        ReleaseDialog dialog = new ReleaseDialog(mContext);
        dialog.setOnClickListener(new ReleaseDialog.OnClick() {
            @Override
            public void setOnClickFbAl() {
                dialog.dismiss();
                MyApplication.openActivity(mContext, ReleaseCaseActivity.class);
            }

            @Override
            public void setOnClickFbCp() {
                dialog.dismiss();
                MyApplication.openActivity(mContext, ReleaseProductActivity.class);
            }

            @Override
            public void setDismiss() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 两秒内按两次返回键退出应用
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast again and
        // restart the window.
        if ((currentTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = currentTime;
        } else {
            AppManager.getInstance().appExit();
        }
    }
}
