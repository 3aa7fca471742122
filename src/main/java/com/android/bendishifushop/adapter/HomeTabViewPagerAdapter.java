/*
 * Gives a ViewPager a fixed list of lazy-loading fragments and gives TabLayout titles from a
 * parallel list. The fragment list alone sets the page count.
 */
package com.android.bendishifushop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.bendishifushop.base.LazyBaseFragments;

import java.util.List;

/**
 * ViewPager 的 Fragment 页面, 带标题 (给 TabLayout 用)
 */
public class HomeTabViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<LazyBaseFragments> fragments;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, List<LazyBaseFragments> fragments) {
        // 用 setUserVisibleHint 通知当前页 (LazyBaseFragments 的懒加载依赖它)
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list. For example, with 3 fragments and
        // 2 titles, position 2 gets "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
