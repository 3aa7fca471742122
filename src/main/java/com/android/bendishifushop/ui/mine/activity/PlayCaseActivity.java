/*
 * Shows cases as a vertical pager with one case per screen, parsed from the "data" extra and
 * opened at "position". playAt turns the page in view into `current`, releases every player and
 * starts the player in that page when the case has a video URL. playAt is called after the first
 * layout, whenever scrolling settles, and after a delete; `current` stops a settle on the same
 * page from restarting its video. The item buttons lead to renewCase, deleteCase and shareShop.
 * renewCase and deleteCase are static and take the activity as a parameter. The lifecycle
 * overrides pause, resume and release the player library's videos together with the activity.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityPlaycaseBinding;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.adapter.CasePlayAdapter;
import com.android.bendishifushop.ui.mine.bean.CaseListBean;
import com.android.bendishifushop.utils.ShareUtils;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.JzvdStdTikTok;
import com.android.bendishifushop.widget.ShareDialog;
import com.android.bendishifushop.widget.ShareHbDialog;
import com.android.bendishifushop.widget.dialog.DialogHint;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.List;

import cn.jzvd.Jzvd;
import okhttp3.Call;

/**
 * 案例播放: "data" 里的案例 (JSON 列表) 一页一个竖着翻, 从 "position" 开始;
 * 视频案例播放视频, 图片案例左右翻图。每页的按钮: 续费、删除、分享店铺。
 */
public class PlayCaseActivity extends BaseViewBindingActivity {

    private ActivityPlaycaseBinding binding;
    private CasePlayAdapter playAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Used by the scroll listener to find the page the list settled on.
     */
    private PagerSnapHelper snapHelper;
    /** 正在显示 (播放) 的页, -1 表示还没有 */
    private int current = -1;

    @Override
    protected View getLayoutId() {
        binding = ActivityPlaycaseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(mContext);
        List<CaseListBean> list = JSONUtils.jsonString2Beans(getIntent().getStringExtra("data"), CaseListBean.class);
        int position = getIntent().getIntExtra("position", 0);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.rvPlayCaseList.setLayoutManager(layoutManager);
        //一次翻一整页
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvPlayCaseList);
        playAdapter = new CasePlayAdapter(R.layout.item_play_case);
        binding.rvPlayCaseList.setAdapter(playAdapter);
        playAdapter.setNewData(list);
        // Only asks the layout manager to jump. If "position" is out of range, playAt ignores it
        // and nothing plays.
        layoutManager.scrollToPosition(position);
        //布局好了才有这一页的播放器
        binding.rvPlayCaseList.post(() -> playAt(position));
    }

    @Override
    protected void initOnClick() {
        binding.imageBack.setOnClickListener(v -> onBackPressed());
        binding.imageShare.setOnClickListener(v -> shareShop());
        //翻页停下后播放停住的那一页
        binding.rvPlayCaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acting only once scrolling has fully stopped means a fling across several pages
                // starts just the last one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        // When the settled page is already `current`, playAt returns early, so a
                        // small drag that snaps back leaves the video playing.
                        playAt(layoutManager.getPosition(snapView));
                    }
                }
            }
        });
        playAdapter.setOnClickListener(new CasePlayAdapter.OnClick() {
            @Override
            public void setOnClickLeft(int position) { //续费
                // The id is read from the adapter when the button is pressed, so it matches the
                // row as it is at that moment.
                renewCase(mContext, playAdapter.getData().get(position).getId());
            }

            @Override
            public void setOnClickMid(int position) { //删除
                deleteCase(mContext, playAdapter.getData().get(position).getId(), () -> {
                    // Runs only after the server reports success, because deleteCase calls
                    // onDeleted only from onSuccess.
                    playAdapter.remove(position);
                    if (playAdapter.getData().isEmpty()) {
                        finish();
                        return;
                    }
                    // Without this reset playAt would skip the next case. For example, deleting
                    // index 2 of 5 moves the former index 3 into index 2, which still equals
                    // `current`.
                    current = -1;
                    // Math.min covers deleting the last row: removing index 4 of 5 leaves 4 rows,
                    // so index 3 plays. Posting waits for the list to lay out after the removal,
                    // so a holder exists.
                    binding.rvPlayCaseList.post(() -> playAt(Math.min(position, playAdapter.getData().size() - 1)));
                });
            }

            @Override
            public void setOnClickRight(int position) { //分享
                shareShop();
            }
        });
    }

    /**
     * 显示第 position 页: 停掉别的视频, 这一页是视频就播放
     */
    private void playAt(int position) {
        // Rejects the page already showing and any index outside the data, which includes every
        // index once the list is empty.
        if (position == current || position < 0 || position >= playAdapter.getData().size()) {
            return;
        }
        RecyclerView.ViewHolder holder = binding.rvPlayCaseList.findViewHolderForLayoutPosition(position);
        // The row is not laid out yet. `current` is left unchanged so that a later call for the
        // same position can still succeed.
        if (holder == null) {
            return;
        }
        current = position;
        // Releasing first leaves at most one video playing, and it also stops the previous video
        // when the new page is an image case.
        Jzvd.releaseAllVideos();
        String videoUrl = playAdapter.getData().get(position).getVideoUrl();
        if (!StringUtils.isEmpty(videoUrl)) {
            JzvdStdTikTok player = holder.itemView.findViewById(R.id.videoPlayer);
            player.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
            player.startVideo();
        }
    }

    /**
     * 分享店铺 (同 "我的" 页的分享: 微信、海报、复制链接)
     */
    private void shareShop() {
        // One link, built from the stored user id as inviterCode, is used for WeChat, the poster
        // dialog and the clipboard.
        String link = "http://invite.example/app/login.html?inviterCode=" + MyApplication.mPreferenceProvider.getId();
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.show();
        shareDialog.setOnClickListener(new ShareDialog.OnClick() {
            @Override
            public void setShareWx() {
                shareDialog.dismiss();
                new ShareUtils(mContext).shareLink(SHARE_MEDIA.WEIXIN, link, "本地师傅建材", "", "装修服务太全了吧!");
            }

            @Override
            public void setShareHb() {
                shareDialog.dismiss();
                // The poster dialog receives the link. Its save and cancel buttons only close it
                // here.
                ShareHbDialog shareHbDialog = new ShareHbDialog(mContext, link);
                shareHbDialog.show();
                shareHbDialog.setOnClickListener(new ShareHbDialog.OnClick() {
                    @Override
                    public void setSave() {
                        shareHbDialog.dismiss();
                    }

                    @Override
                    public void setCancel() {
                        shareHbDialog.dismiss();
                    }
                });
            }

            @Override
            public void setCancel() {
                shareDialog.dismiss();
            }

            @Override
            public void setCopyLink() {
                shareDialog.dismiss();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", link));
                toast("复制成功");
            }
        });
    }

    /**
     * 案例续费: 确认订单页, "alxf" + 案例 id, 有效期类型 "4" (案例续费)
     */
    public static void renewCase(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "alxf"); //alxf:案例续费
        bundle.putString("id", id);
        bundle.putString("type", "4");
        MyApplication.openActivity(activity, ConfirmProductOrderActivity.class, bundle);
    }

    /**
     * 删除案例: 确认 (DialogHint "scal") 后删除, 成功后调用 onDeleted
     */
    public static void deleteCase(Activity activity, String id, Runnable onDeleted) {
        // The delete request is sent only from the confirm button. Dismissing the dialog closes it
        // and sends nothing.
        DialogHint dialogHint = new DialogHint(activity, "scal");
        dialogHint.show();
        dialogHint.setOnClickListener(new DialogHint.OnClick() {
            @Override
            public void setOnClickConfirm() {
                dialogHint.dismiss();
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.DELETE_CASE)
                        .addParam("id", id)
                        .get()
                        .build()
                        .enqueue(activity, new BaseCallBack() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                ToastUtils.show(activity, msg);
                                // On error or network failure only a toast is shown, and the
                                // caller's list stays as it was.
                                onDeleted.run();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(activity, msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.show(activity, "网络异常，请稍后重试");
                            }
                        });
            }

            @Override
            public void setDismiss() {
                dialogHint.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Gives the player the back press first, for example to leave fullscreen. The activity
        // closes only if the player did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity, pausing here and resuming in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every player, so no video keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
