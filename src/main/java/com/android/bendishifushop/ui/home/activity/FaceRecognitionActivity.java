/*
 * Shows the face recognition screen with a theme-coloured status bar, a visible back icon and its
 * title. Tapping the back icon leaves through onBackPressed. ButterKnife fills the view fields and
 * wires the click through FaceRecognitionActivity_ViewBinding, so the ids here must match that
 * class.
 */
package com.android.bendishifushop.ui.home.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;

/**
 * 人脸识别
 */
public class FaceRecognitionActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected void initData() {
        // The status bar is made translucent and tinted with the theme colour before the title and
        // back icon are set up.
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext,getResources().getColor(R.color.theme),0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("人脸识别");

        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },2000);
    }

    @OnClick(R.id.imageBack)
    public void onClick(View v) {
        // Dispatches by view id; the back icon is the only view bound to this method.
        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
        }
    }
}
