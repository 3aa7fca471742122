/*
 * Plays the single video URL from the "data" extra in one player, starting as soon as initData
 * runs. Back presses go to the player before the activity, pause and resume follow the activity,
 * and destroy releases all videos.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;

import com.android.bendishifushop.base.BaseViewBindingActivity;
import com.android.bendishifushop.databinding.ActivityPlayProductBinding;
import com.android.bendishifushop.utils.StatusBarUtil;

import cn.jzvd.Jzvd;

/**
 * 产品视频播放: 全屏播放 "data" 里的视频地址 (产品详情里点视频打开)
 */
public class PlayProductActivity extends BaseViewBindingActivity {

    private ActivityPlayProductBinding binding;

    @Override
    protected View getLayoutId() {
        binding = ActivityPlayProductBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(mContext);
        String videoUrl = getIntent().getStringExtra("data");
        binding.stdTikTok.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
        // 播放器自带的返回键 (左上角) 作为页面的返回
        binding.stdTikTok.backButton.setVisibility(View.VISIBLE);
        binding.stdTikTok.startVideo();
    }

    @Override
    protected void initOnClick() {
        // The player's own back button finishes the screen directly, without first letting
        // Jzvd.backPress handle it the way the system back key does.
        binding.stdTikTok.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
