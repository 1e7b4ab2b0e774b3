/*
 * Pager adapter that serves a fixed list of fragments and their titles by position.
 */
package com.global.indiatalk.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CallFragmentPager extends FragmentPagerAdapter {
    private List<Fragment>   mFragments;
    private List<String>     mTitles;

    public CallFragmentPager(@NonNull FragmentManager fm, List<Fragment>   fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles    = titles;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than an exception.
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same position as fragments, so a null title list gives pages with
        // no title.
        return mTitles == null ? null : mTitles.get(position);
    }
}
