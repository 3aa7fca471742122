/*
 * Stand-in for Tencent TUIKit's core (not served here): the top bar of the chat view: a back icon on
 * the left, the title in the middle, a "more" icon on the right (hidden until the caller shows it).
 * Built in code; the icons are drawn, no resources of its own.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBarLayout extends FrameLayout {
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView middleTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        leftIcon = new ImageView(context);
        leftIcon.setImageDrawable(new IconDrawable(false));
        leftIcon.setContentDescription("返回");
        leftIcon.setPadding(dp(12), dp(12), dp(12), dp(12));
        addView(leftIcon, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        middleTitle = new TextView(context);
        middleTitle.setTextColor(0xFF333333);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setSingleLine(true);
        middleTitle.setEllipsize(TextUtils.TruncateAt.END);
        middleTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(middleTitle, titleParams);

        rightIcon = new ImageView(context);
        rightIcon.setImageDrawable(new IconDrawable(true));
        rightIcon.setContentDescription("更多");
        rightIcon.setPadding(dp(12), dp(12), dp(12), dp(12));
        rightIcon.setVisibility(View.GONE);
        addView(rightIcon, new LayoutParams(dp(48), dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(CharSequence title) {
        middleTitle.setText(title);
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A back chevron or three dots, drawn in dark grey. */
    private static class IconDrawable extends Drawable {
        private final boolean dots;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(boolean dots) {
            this.dots = dots;
            paint.setColor(0xFF333333);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            if (dots) {
                paint.setStyle(Paint.Style.FILL);
                float r = Math.min(w, h) / 12f;
                for (int i = 1; i <= 3; i++) {
                    canvas.drawCircle(b.left + w * i / 4f, b.exactCenterY(), r, paint);
                }
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(2f, w / 10f));
                float x1 = b.left + w * 0.65f;
                float x0 = b.left + w * 0.3f;
                canvas.drawLine(x1, b.top + h * 0.15f, x0, b.exactCenterY(), paint);
                canvas.drawLine(x0, b.exactCenterY(), x1, b.top + h * 0.85f, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
