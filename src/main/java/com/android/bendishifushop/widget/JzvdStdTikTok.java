/*
 * Subclasses the Jzvd standard player and adds only the two constructors used for code and XML
 * inflation.
 */
package com.android.bendishifushop.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器 (案例、产品视频)
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
