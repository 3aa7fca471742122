/*
 * Dialog shell in TipsDialogStyle. It binds annotated views when created and keeps one confirm
 * callback that takes a string.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.bendishifushop.R;

public class ChangeUserNameDialog extends Dialog {

    private Context context;
    private OnClick onClick;

    public ChangeUserNameDialog(Context context) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
    }

    public interface OnClick {
        void setConfirm(String str);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initView so any bound fields exist by the time setup code reads
        // them.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    private void initView() {

    }


}
