/*
 * Edits a shop's introduction text and hands the result back to the calling screen. initData shows
 * the text passed in the "data" extra in an EditText and keeps a character counter beside it.
 * onClick either goes back or saves. Saving trims the input and refuses an empty result with a
 * toast. Otherwise it returns the trimmed text under the same "data" key with result code 4 and
 * finishes, so the caller reads it from its activity result.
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
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

public class ShopDetailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.textRight)
    TextView textRight;

    @BindView(R.id.editContent)
    EditText editContent;

    @BindView(R.id.textLength)
    TextView textLength;

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme),0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);
        imageBack.setVisibility(View.VISIBLE);
        textRight.setText("保存");
        textRight.setVisibility(View.VISIBLE);
        //获取传过来的店铺介绍信息
        String shopJs = getIntent().getStringExtra("data");
        //显示到控件上
        editContent.setText(shopJs);
        //监听text中文字的变化
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole current text, not the trimmed one; for
                // example "ab " shows 3. The watcher is added after setText above, so the counter
                // does not reflect the passed-in text and first changes on the first edit.
                textLength.setText(""+s.length());
            }
        });

    }

    @OnClick({R.id.imageBack,R.id.textRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textRight:
                //获取输入的文字
                String trim = editContent.getText().toString().trim();
                // Because the text is trimmed first, whitespace-only input such as "   " becomes
                // "" and is rejected here without closing the screen.
                if(StringUtils.isEmpty(trim)){
                    toast("请输入内容");
                    return;
                }
                //创建Intent对象
                Intent mIntent = new Intent();
                mIntent.setClass(mContext,StoreHomePageActivity.class);
                //保存数据
                mIntent.putExtra("data",trim);
                //返回结果
                setResult(4,mIntent);
                //关闭页面
                finish();
                break;
        }
    }
}
