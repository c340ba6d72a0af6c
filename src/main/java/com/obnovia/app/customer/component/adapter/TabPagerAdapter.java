/*
 * FragmentPagerAdapter over a caller-supplied list of BaseFragment pages, one per bottom tab; a
 * pager position maps directly to a list index.
 */
package com.obnovia.app.customer.component.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnovia.app.customer.component.base.BaseFragment;

import java.util.List;

/**
 * 首页底部选项卡对应的页面
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same pages.
     */
    private List<BaseFragment> mFragments;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
