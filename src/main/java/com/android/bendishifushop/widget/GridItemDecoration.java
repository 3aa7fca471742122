/*
 * Adds spacing around RecyclerView items and can fill that spacing with a color. getItemOffsets
 * works out how much space each item gets: on the right only for a horizontal linear list, and
 * otherwise split left and right by column, with a bottom gap. onDraw then paints those same
 * offsets, read back from the layout manager, as rectangles around each visible child. The Builder
 * supplies the sizes, color and last-row rule.
 */
package com.android.bendishifushop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表/网格的间隔线:
 * horizontalSpan = 横线的粗细 (上下两行之间的间隔), verticalSpan = 竖线的粗细 (左右两列之间的间隔),
 * 用 color 画出来; showLastLine 为 false 时最后一行(横向列表是最后一个)后面不留间隔。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The color defaults to TRANSPARENT, so without setColorResource the decoration only adds
     * space and onDraw paints nothing.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color = Color.TRANSPARENT;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** 横线粗细, 尺寸资源 */
        public Builder setHorizontalSpan(int dimenRes) {
            // Because the overloads differ by parameter type, an int argument is always treated as
            // a dimension resource id. A pixel value has to be passed as a float, for example 2f.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 横线粗细, px */
        public Builder setHorizontalSpan(float px) {
            // A fractional pixel value is truncated, so 2.9f becomes 2.
            this.horizontalSpan = (int) px;
            return this;
        }

        /** 竖线粗细, 尺寸资源 */
        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 竖线粗细, px */
        public Builder setVerticalSpan(float px) {
            this.verticalSpan = (int) px;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Items without an adapter position (for example while being removed) get no offsets at
        // all.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        // 横向的一行列表: 只在每项右边留竖线
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // The last item gets a right gap only when showLastLine is true. For example, with 5
            // items and showLastLine false, position 4 gets 0 and positions 0 to 3 get
            // verticalSpan.
            boolean last = position == itemCount - 1;
            outRect.set(0, 0, last && !showLastLine ? 0 : verticalSpan, 0);
            return;
        }

        // A vertical LinearLayoutManager keeps spanCount 1 and column 0. The formulas below then
        // give left 0 and right 0, so only the bottom gap applies.
        int spanCount = 1;
        int column = 0;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The span index is negative until the view has been laid out in a span, so position %
            // spanCount stands in for it on the first pass.
            column = lp.getSpanIndex() < 0 ? position % spanCount : lp.getSpanIndex();
        }
        // 列间隔平均分到每列左右两边, 使各列一样宽
        int left = column * verticalSpan / spanCount;
        // With 3 columns and verticalSpan 30: column 0 gets 0/20, column 1 gets 10/10 and column 2
        // gets 20/0. Each column loses 20 px, so all columns stay the same width and each inner
        // gap adds up to 30.
        int right = verticalSpan - (column + 1) * verticalSpan / spanCount;

        int remainder = itemCount % spanCount;
        // The last row is counted by position. For 7 items in 3 columns the remainder is 1, so
        // only position 6 counts. For 6 items the remainder is 0, so positions 3 to 5 count. This
        // assumes every item takes one span.
        int lastRowStart = itemCount - (remainder == 0 ? spanCount : remainder);
        boolean lastRow = position >= lastRowStart;
        int bottom = lastRow && !showLastLine ? 0 : horizontalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A transparent paint would draw nothing visible, so the loop is skipped entirely.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reads back the insets the layout manager holds for this child, so the drawing
            // matches the space that was actually reserved.
            manager.calculateItemDecorationsForChild(child, offsets);
            // The horizontal line runs from the outer edge of the left gap to the outer edge of
            // the right gap, so it also fills the corner where the lines meet.
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            // 下方横线
            if (offsets.bottom > 0) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            }
            // 左右竖线
            if (offsets.left > 0) {
                c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
            }
        }
    }
}
