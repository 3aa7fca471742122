/*
 * Adds nothing to StaggeredGridLayoutManager beyond passing its span count and orientation
 * constructor through.
 */
package com.android.bendishifushop.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局 (案例列表两列)
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
