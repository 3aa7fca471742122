/*
 * Bottom sheet offering two actions, FbAl and FbCp, plus cancel. onCreate sets the layout before
 * binding, pins the window to the bottom at full screen width, and lets back and outside taps
 * cancel it. Each tap maps by view id to one callback method. The dialog never dismisses itself on
 * these taps, so the callback must do it.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.utils.ScreenUtils;

public class ReleaseDialog extends Dialog {

    private Activity context;

    @BindView(R.id.layoutFbAl)
    RelativeLayout layoutFbAl;
    @BindView(R.id.layoutFbCp)
    RelativeLayout layoutFbCp;
    @BindView(R.id.textCancel)
    TextView textCancel;

    private OnClick onClick;

    public ReleaseDialog(Activity context) {
        super(context, R.style.BottomPayDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.y = 0;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        initView();
    }

    private void initView() {

    }

    /**
     * The layout id decides the branch: layoutFbAl goes to setOnClickFbAl, layoutFbCp to
     * setOnClickFbCp and textCancel to setDismiss.
     */
    @butterknife.OnClick({R.id.layoutFbCp, R.id.layoutFbAl, R.id.textCancel})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.layoutFbAl:
                onClick.setOnClickFbAl();
                break;
            case R.id.layoutFbCp:
                onClick.setOnClickFbCp();
                break;
            case R.id.textCancel:
                onClick.setDismiss();
                break;
        }

    }

    public interface OnClick {
        void setOnClickFbAl();
        void setOnClickFbCp();
        void setDismiss();
    }

    /**
     * Only one callback is kept, and a later call replaces it.
     */
    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

}
