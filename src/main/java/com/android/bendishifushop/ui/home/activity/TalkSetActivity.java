/*
 * Chat settings for a single conversation partner whose user id arrives in the "id" extra.
 * initData asks the Tencent IM SDK for that user's message receive option and for the blacklist,
 * then sets isMdr/isPbXx and the matching image selection from the answers. onClick toggles each
 * setting by flipping the local flag and image first, then asking the SDK to apply the change. It
 * can also open a report screen or, after confirmation in a DialogHint, clear the one-to-one
 * message history. The SDK answers arrive asynchronously, so both flags start at "0" and reflect
 * SDK state only once the queries return. A change the SDK refuses flips the flag and image back.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class TalkSetActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_set;
    }
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.imageXxMdr)
    ImageView imageXxMdr;

    @BindView(R.id.imagePbXx)
    ImageView imagePbXx;

    @BindView(R.id.layoutPbXx)
    RelativeLayout layoutPbXx;

    @BindView(R.id.layoutClearMsg)
    RelativeLayout layoutClearMsg;

    /**
     * Reused as the single-element user list for every SDK call that takes a list; each handler
     * clears it and adds id again before use.
     */
    private List<String> stringList;

    /**
     * Both flags use "0" for off and "1" for on. onClick reads them to decide which way to toggle,
     * so they must stay in step with the selected state of their images.
     */
    private String isMdr = "0";
    private String isPbXx = "0";

    private String id;


    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme),0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("聊天设置");

        stringList = new ArrayList<>();
        //获取传过来的id
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        stringList.add(id);


        //获取单聊消息接收选项（获取消息免打扰）
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(stringList, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                //判断消息免打扰是否开启
                if (v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt()==V2TIMMessage.V2TIM_RECEIVE_MESSAGE){
                    //消息接收选项--收到消息正常提醒
                    isMdr = "0";
                    imageXxMdr.setSelected(false);
                }else {
                    //消息接收选项--非正常提醒
                    isMdr = "1";
                    imageXxMdr.setSelected(true);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        //获取黑名单列表
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // Scans the blacklist for id. A match sets the flag to "1" and stops; each
                // non-matching entry before it resets the flag to "0". An empty blacklist skips
                // the loop and leaves isPbXx at its current value.
                for (int i = 0; i < v2TIMFriendInfos.size(); i++) {
                    if (v2TIMFriendInfos.get(i).getUserID().equals(id)){
                        isPbXx = "1";
                        imagePbXx.setSelected(true);
                        break;
                    }else {
                        isPbXx = "0";
                        imagePbXx.setSelected(false);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    @OnClick({R.id.imageBack,R.id.imageXxMdr,R.id.layoutPbXx,R.id.layoutClearMsg,R.id.layoutJb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // The direction comes from isMdr, not the image state. "0" turns do-not-disturb on
            // with V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, and "1" switches back to
            // V2TIM_RECEIVE_MESSAGE.
            case R.id.imageXxMdr:
                //判断消息免打扰是否开启
                if (isMdr.equals("0")) {
                    //  开启消息免打扰
                    imageXxMdr.setSelected(true);
                    // The flag and image change immediately, without waiting for the SDK callback.
                    isMdr = "1";
                    //重置用户列表
                    stringList.clear();
                    stringList.add(id);
                    //设置单聊消息接收选项 (开启消息免打扰)
                    V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(stringList, V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(int code, String desc) {
                            imageXxMdr.setSelected(false);
                            isMdr = "0";
                        }
                    });
                } else {
                    //  关闭消息免打扰
                    imageXxMdr.setSelected(false);
                    isMdr = "0";
                    //重置用户列表
                    stringList.clear();
                    stringList.add(id);
                    //设置单聊消息接收选项 (关闭消息免打扰)
                    V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(stringList, V2TIMMessage.V2TIM_RECEIVE_MESSAGE, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(int code, String desc) {
                            imageXxMdr.setSelected(true);
                            isMdr = "1";
                        }
                    });
                }
                break;
            // Uses the same toggle pattern for the blacklist: "0" adds id with addToBlackList, and
            // "1" removes it with deleteFromBlackList. The per-user operation results passed to
            // onSuccess are not inspected; an SDK error sets the flag and image back.
            case R.id.layoutPbXx:
                //判断拉黑消息是否开启
                if (isPbXx.equals("0")){
                    //  开启
                    isPbXx = "1";
                    //将该用户添加到黑名单列表
                    stringList.clear();
                    stringList.add(id);
                    imagePbXx.setSelected(true);
                    //添加到黑名单
                    V2TIMManager.getFriendshipManager().addToBlackList(stringList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                        }
                        @Override
                        public void onError(int code, String desc) {
                            isPbXx = "0";
                            imagePbXx.setSelected(false);
                        }
                    });
                }else {
                    //  关闭
                    isPbXx = "0";
                    //重置用户列表
                    stringList.clear();
                    //将该用户从黑名单列表中删除
                    stringList.add(id);
                    imagePbXx.setSelected(false);
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(stringList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            isPbXx = "1";
                            imagePbXx.setSelected(true);
                        }
                    });
                }
                break;
            case R.id.layoutJb:
                    // Starts ReportUserActivity with the peer's id (the reported user) in "id".
                    startActivity(new Intent(mContext, ReportUserActivity.class).putExtra("id", id));
                break;
            case R.id.layoutClearMsg:
                // Passes "qclt" to DialogHint. The history is cleared only from the confirm
                // callback, and both dialog buttons dismiss the dialog.
                final DialogHint dialogHint = new DialogHint(mContext,"qclt");
                dialogHint.show();
                dialogHint.setOnClickListener(new DialogHint.OnClick() {
                    @Override
                    public void setOnClickConfirm() {
                        dialogHint.dismiss();
                        // Clears the one-to-one history with id and tells the user whether it
                        // worked.
                        V2TIMManager.getMessageManager().clearC2CHistoryMessage(id, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                toast("清除成功");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                toast("清除失败");
                            }
                        });
                    }
                    @Override
                    public void setDismiss() {
                        dialogHint.dismiss();
                    }
                });
                break;
        }
    }
}
