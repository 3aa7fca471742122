/*
 * Opens a one-to-one chat with the user whose id and display name arrive as intent extras, using
 * the Tencent chat UI kit. The current user's stored avatar URL and nickname are written into the
 * kit's shared general config before the chat view is set up. The view is then initialized with
 * defaults and given a C2C presenter, and the presenter and view both receive the same ChatInfo.
 * The title bar's left button closes the screen, and its right button opens chat settings for the
 * other user.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityChatBinding;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/**
 * 聊天
 */
public class ChatActivity extends BaseViewBindingActivity {
    private ActivityChatBinding binding;
    private ChatView chatLayout;
    protected TitleBarLayout titleBar;
    private ImageView mRightIcon;
    private ImageView mLeftIcon;

    @Override
    protected View getLayoutId() {
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // ADJUST_PAN moves the window up instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtil.setTransparent(mContext);
        String toUserId = getIntent().getStringExtra("toUserId");
        String name = getIntent().getStringExtra("name");
        String username = MyApplication.mPreferenceProvider.getUserName();
        String url = MyApplication.mPreferenceProvider.getPhoto();
        TUIChatConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(url);
        TUIChatConfigs.getConfigs().getGeneralConfig().setUserNickname(username);
        chatLayout = binding.chatLayout;
        titleBar = chatLayout.getTitleBar();
        mRightIcon = chatLayout.getTitleBar().getRightIcon();
        mLeftIcon = chatLayout.getTitleBar().getLeftIcon();
        // The right icon is shown so the right-click handler set below has a visible target.
        mRightIcon.setVisibility(View.VISIBLE);

        // Default initialization runs before the presenter and chat info are attached.
        chatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(toUserId);
        chatInfo.setChatName(name);
        C2CChatPresenter presenter = new C2CChatPresenter();
        // The presenter's listeners are registered before it is handed to the view.
        presenter.initListener();
        chatLayout.setPresenter(presenter);

        //单聊位置，这里需要填聊天的对象的 userID
        presenter.setChatInfo(chatInfo);

        //这里直接传入聊天的基本信息
        chatLayout.setChatInfo(chatInfo);
        titleBar.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TalkSetActivity.class);
                // TalkSetActivity receives the other user's id under "id".
                intent.putExtra("id",toUserId);
                startActivity(intent);
            }
        });

        // goUserInfo is left empty, so that chat action does nothing on this screen.
        chatLayout.setOnRechargeListener(new ChatView.Recharge() {
            @Override
            public void goUserInfo() {

            }
        });
    }

    @Override
    protected void initOnClick() {

    }
}
