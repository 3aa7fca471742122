/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): a FrameLayout holding one
 * content child (the first child that the layout or code adds; put a single RecyclerView or a single container in
 * it). No custom XML attributes.
 *
 * Touch: a drag down while the content (or the first scrolling view inside it) is at its top pulls the content
 * down; let go after 50dp of pull and the OnRefreshListener is called. A drag up while the content is at its end
 * does the same for the OnLoadMoreListener. A thin header/footer text tells the state ("下拉刷新", "释放立即刷新",
 * "正在刷新...", "上拉加载更多", "释放立即加载", "正在加载...", "没有更多数据了").
 *
 * Calls (all on the main thread):
 *   setOnRefreshListener / setOnLoadMoreListener, setEnableRefresh / setEnableLoadMore (both on by default)
 *   autoRefresh()   starts a refresh at once as a pull would: clears the no-more-data state and any load in progress,
 *                   calls onRefresh synchronously; false (nothing called) when refresh is off or there is no listener.
 *                   A new refresh is allowed while one is running (a failed request never calls finishRefresh).
 *   autoLoadMore()  calls onLoadMore synchronously; false (nothing called) while refreshing or loading, after
 *                   finishLoadMoreWithNoMoreData, when load-more is off, or with no listener.
 *   finishRefresh(), finishLoadMore(), finishLoadMoreWithNoMoreData()   end the running state
 *   isRefreshing(), isLoading(), isNoMoreData()                        the state (for tests)
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float triggerDistance;

    private float downY;
    private float dragStartY;
    private int drag = DRAG_NONE;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 50 * density;
        header = makeBar(context, density);
        footer = makeBar(context, density);
    }

    private TextView makeBar(Context context, float density) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(13);
        t.setTextColor(Color.GRAY);
        t.setHeight((int) (40 * density));
        t.setVisibility(GONE);
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachBars();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBars();
    }

    private void attachBars() {
        if (header.getParent() == null) {
            super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footer.getParent() == null) {
            super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** the content child: the first child that is not the header or footer bar */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) {
                return c;
            }
        }
        return null;
    }

    /** the view whose scrolling decides "at the top"/"at the end": the content, or the first list inside it */
    private View scrollTarget() {
        View c = content();
        View found = findScrollable(c);
        return found != null ? found : c;
    }

    private static View findScrollable(View v) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findScrollable(g.getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View t = scrollTarget();
        return enableRefresh && onRefreshListener != null && (t == null || !t.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View t = scrollTarget();
        return enableLoadMore && onLoadMoreListener != null && !refreshing && !loading
                && (t == null || !t.canScrollVertically(1));
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                offset = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return drag != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                offset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                onDrag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfPulled(float y) {
        if (drag != DRAG_NONE) {
            return true;
        }
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            drag = DRAG_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            drag = DRAG_UP;
        } else {
            return false;
        }
        dragStartY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void onDrag(float y) {
        float dy = (y - dragStartY) / 2f;
        View c = content();
        if (drag == DRAG_DOWN) {
            offset = Math.max(0, dy);
            showBar(header, offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
        } else {
            offset = Math.min(0, dy);
            showBar(footer, noMoreData ? "没有更多数据了"
                    : (-offset >= triggerDistance ? "释放立即加载" : "上拉加载更多"));
        }
        if (c != null) {
            c.setTranslationY(offset);
        }
    }

    private void release(boolean fire) {
        int was = drag;
        boolean far = Math.abs(offset) >= triggerDistance;
        drag = DRAG_NONE;
        offset = 0;
        View c = content();
        if (c != null && c.getTranslationY() != 0) {
            c.animate().translationY(0).setDuration(200).start();
        }
        if (was == DRAG_DOWN) {
            if (fire && far) {
                autoRefresh();
            } else if (!refreshing) {
                header.setVisibility(GONE);
            }
        } else if (was == DRAG_UP) {
            if (fire && far && !noMoreData) {
                autoLoadMore();
            } else if (!loading) {
                footer.setVisibility(GONE);
            }
        }
    }

    private void showBar(TextView bar, String text) {
        attachBars();
        bar.setText(text);
        bar.setVisibility(VISIBLE);
        bar.bringToFront();
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || onRefreshListener == null) {
            return false;
        }
        refreshing = true;
        loading = false;
        noMoreData = false;
        footer.setVisibility(GONE);
        showBar(header, "正在刷新...");
        onRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || onLoadMoreListener == null || refreshing || loading || noMoreData) {
            return false;
        }
        loading = true;
        showBar(footer, "正在加载...");
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /** true after finishLoadMoreWithNoMoreData, until the next refresh */
    public boolean isNoMoreData() {
        return noMoreData;
    }
}
