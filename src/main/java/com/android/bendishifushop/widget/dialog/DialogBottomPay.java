/*
 * Bottom-anchored payment dialog that shows an amount and reports the chosen pay type through a
 * callback. onCreate pins the window to the bottom at full screen width. It then runs view setup,
 * data fill and listener wiring in that order, since the text and listeners need the views first.
 * Tapping the pay button dismisses the dialog before passing payType to the callback, while the
 * close icon only dismisses.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.utils.ScreenUtils;

public class DialogBottomPay extends Dialog {

    private Activity context;
    private String money;
    private OnClick onClick;
    private ImageView ivPaySelectWechat, ivPaySelectAli, ivClose;
    private TextView tvToPay, tvPayMoney;
    /**
     * Pay type sent to the callback. It starts as "0" and nothing in this class changes it.
     */
    private String payType = "0";

    public DialogBottomPay(Activity context, String money) {
        super(context, R.style.BottomPayDialogStyle);
        this.context = context;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.y = 0;
        window.setAttributes(lp);
        initView();
        initData();
        initListener();
    }

    private void initView() {

    }

    private void initData() {
        // The amount is shown as given, with the ¥ sign prefixed; no number formatting is applied.
        tvPayMoney.setText("¥" + money);
    }

    private void initListener() {
        tvToPay.setOnClickListener(v -> {
            dismiss();
            onClick.setOnClick(payType);

        });

        ivClose.setOnClickListener(v -> {
            dismiss();

        });
    }

    public interface OnClick {
        void setOnClick(String payType);
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

}
