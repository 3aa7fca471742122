/*
 * Centered confirmation dialog whose message is picked by a short code and whose cancel and
 * confirm taps go to a callback. onCreate sets the layout before binding so the bound text view
 * exists. It then stretches the window to full screen width and lets back and outside taps cancel
 * it. Neither button dismisses the dialog itself; the callback decides what happens.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.utils.ScreenUtils;

public class DialogHint extends Dialog {

    private Activity context;

    @BindView(R.id.textContent)
    TextView textContent;

    private OnClick onClick;
    private String data;

    public DialogHint(Activity context, String data) {
        super(context,R.style.BottomPayDialogStyle);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);
        Window window=this.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= ScreenUtils.getScreenWidth(context);
        lp.y=0;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();

    }

    private void initView() {
        // Each known code picks one delete-confirmation prompt. Any other code leaves the layout's
        // own text unchanged, and a null data throws here.
        if (data.equals("sccp")){
            textContent.setText("确定要删除此产品吗?");
        }else if (data.equals("scal")){
            textContent.setText("视频删除后将无法恢复，您确定要删除吗?");
        }else if (data.equals("scjl")){
            textContent.setText("确定要删除此记录吗?");
        }else if (data.equals("qclt")){
            textContent.setText("确定要删除聊天记录吗?");
        }else if (data.equals("zxzh")){
            textContent.setText("注销后账户数据将无法恢复，确定要注销账户吗?");
        }
    }

    /**
     * The binding class routes clicks from both buttons here, and the view id picks which callback
     * method runs.
     */
    @butterknife.OnClick({R.id.textCancel, R.id.textConfirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.textCancel:
                onClick.setDismiss();
                break;
            case R.id.textConfirm:
                onClick.setOnClickConfirm();
                break;
        }
    }

    public interface OnClick {
        void setOnClickConfirm();
        void setDismiss();
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

}
