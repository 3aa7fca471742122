/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout, not served): a horizontal strip of equal-width text tabs
 * with a line under the selected one. No custom XML attributes; the selected tab is drawn in the theme's
 * colorAccent (android:colorAccent), the others in grey.
 *   setupWithViewPager(ViewPager)   one tab per page, titled by the adapter's getPageTitle; a tap selects the
 *                                   pager's page; a page change selects its tab; the tabs follow the adapter's
 *                                   notifyDataSetChanged
 *   addOnTabSelectedListener(OnTabSelectedListener) / removeOnTabSelectedListener
 *   getTabAt(int), getTabCount(), getSelectedTabPosition()
 *   Tab: getPosition(), getText(), isSelected(), select(), getView() (the tab's TextView, e.g. to performClick)
 * Selecting another tab calls onTabUnselected(old) then onTabSelected(new); selecting the selected tab calls
 * onTabReselected.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends a plain LinearLayout of equal-weight tabs, so this stub's strip never scrolls. The
 * library's XTabLayout is a HorizontalScrollView with a scrollable tab mode.
 */
public class XTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final TextView view;
        private CharSequence text;
        private int position;

        Tab(TextView view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public boolean isSelected() {
            return selected == position;
        }

        public void select() {
            selectTab(position, true);
        }

        public TextView getView() {
            return view;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor = Color.parseColor("#666666");
    private final int indicatorHeight;
    private int selected = -1;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Only a settled page selects a tab in this stub. The library's page listener also moves the
     * indicator along with the swipe offset while the pager is being dragged.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != selected) {
                selectTab(position, false);
            }
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }

        @Override
        public void onInvalidated() {
            populateFromPager();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to the superclass, and no custom attribute is read. XML settings such as
     * xTabIndicatorColor or xTabMode have no effect in this stub, while the library applies them.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.parseColor("#FF6A00"));
        a.recycle();
        indicatorPaint.setColor(selectedColor);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- tabs ----

    public Tab newTab() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine(true);
        tv.setTextColor(normalColor);
        final Tab tab = new Tab(tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        return tab;
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected < 0) {
            selectTab(0, false);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = -1;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    private void selectTab(int position, boolean movePager) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        List<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        if (position == selected) {
            for (OnTabSelectedListener l : copy) {
                l.onTabReselected(tabs.get(position));
            }
        } else {
            int old = selected;
            selected = position;
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).view.setTextColor(i == position ? selectedColor : normalColor);
                tabs.get(i).view.setSelected(i == position);
            }
            invalidate();
            if (old >= 0 && old < tabs.size()) {
                for (OnTabSelectedListener l : copy) {
                    l.onTabUnselected(tabs.get(old));
                }
            }
            for (OnTabSelectedListener l : copy) {
                l.onTabSelected(tabs.get(position));
            }
        }
        if (movePager && viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    // ---- ViewPager ----

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
            pagerAdapter = null;
        }
        viewPager = pager;
        if (pager == null) {
            removeAllTabs();
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (viewPager == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.position = tabs.size();
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        int current = viewPager.getCurrentItem();
        if (current >= 0 && current < tabs.size()) {
            selectTab(current, false);
        }
    }

    /**
     * The line is drawn at once under the middle half of the selected tab, with no slide animation
     * between tabs as the library has.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View v = tabs.get(selected).view;
            int w = v.getWidth();
            if (w > 0) {
                float left = v.getLeft() + w / 4f;
                float right = v.getRight() - w / 4f;
                canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
            }
        }
    }
}
