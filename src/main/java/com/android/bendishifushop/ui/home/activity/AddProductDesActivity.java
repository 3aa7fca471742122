/*
 * Screen for typing a product description. A counter shows the character count after every edit.
 * The save action hands the trimmed text back to the calling screen as an activity result and
 * closes, rather than starting a new screen. Empty or whitespace-only input is rejected with a
 * toast, and the screen stays open so the user can keep typing.
 */
package com.android.bendishifushop.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.bendishifushop.R;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

public class AddProductDesActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.textLength)
    TextView textLength;
    /**
     * Holds the trimmed text from the last save attempt.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addproduct_des;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);

        imageBack.setVisibility(View.VISIBLE);
        textRight.setText("保存");
        textRight.setVisibility(View.VISIBLE);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character after each edit, including the spaces that saving trims,
                // e.g. "ab " shows 3.
                int length = editable.length();
                textLength.setText("" + length);
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.textRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textRight:
                // Because of the trim, whitespace-only input counts as empty and hits the toast
                // below.
                content = editContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入内容");
                    return;
                }
                Intent intent = new Intent();
                // The class on a result intent plays no part in delivery; the caller's
                // onActivityResult receives result code 2 with the text under "data".
                intent.setClass(mContext, ReleaseProductActivity.class);
                intent.putExtra("data", content);
                setResult(2, intent);
                finish();
                break;
        }
    }
}
