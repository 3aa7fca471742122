package com.android.bendishifushop.ui.mine.activity;

import android.os.Bundle;

/**
 * 关于我们: 就是 "关于平台" 的富文本页 (RichTextActivity 的 data "gywm"), 给它补上这个 extra
 */
public class AboutUsActivity extends RichTextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("data", "gywm");
        super.onCreate(savedInstanceState);
    }
}
