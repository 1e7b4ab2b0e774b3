/*
 * Lays out a seven-day sign-in row: six SignStatusItemViewExt cells followed by one
 * SignStatusItemSpecialView cell, held in order in mChildViews so that index i is day i + 1.
 * setCurrentSignDay walks that list and marks each cell collected or not from the current count.
 * It passes each cell its credit value and day number, and animates the cell for the current day.
 * The casts there depend on index 6 being the special view and indices 0 to 5 being the other
 * cells.
 */
package com.global.indiatalk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.global.indiatalk.R;

import java.util.ArrayList;
import java.util.List;

public class SignStatusListViewExt extends RelativeLayout {
    List<RelativeLayout> mChildViews = new ArrayList<>();
    private SignStatusItemViewExt mDayOne;
    private SignStatusItemViewExt mDayTwo;
    private SignStatusItemViewExt mDayThree;
    private SignStatusItemViewExt mDayFour;
    private SignStatusItemViewExt mDayFive;
    private SignStatusItemViewExt mDaySix;
    private SignStatusItemSpecialView mDaySeven;

    public SignStatusListViewExt(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout_feed_list_ext, this);
        // Called from the constructor, where this view has no parent yet, so getRootView() returns
        // this view and the lookups search the children just inflated.
        mDayOne = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child1);
        mDayTwo = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child2);
        mDayThree = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child3);
        mDayFour = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child4);
        mDayFive = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child5);
        mDaySix = (SignStatusItemViewExt) getRootView().findViewById(R.id.rl_feed_status_icon_new_child6);
        mDaySeven = (SignStatusItemSpecialView) getRootView().findViewById(R.id.rl_feed_status_icon_new_child7);
        mChildViews.add(mDayOne);
        mChildViews.add(mDayTwo);
        mChildViews.add(mDayThree);
        mChildViews.add(mDayFour);
        mChildViews.add(mDayFive);
        mChildViews.add(mDaySix);
        mChildViews.add(mDaySeven);
    }

    /**
     * currentSignCount acts as a zero-based index: cells at indices up to it show as collected,
     * and only the cell at exactly that index animates. For count 2, days 1 to 3 are collected and
     * day 3 fades in, while a negative count leaves every cell unchecked with no animation. values
     * needs at least seven entries, or the indexing throws.
     */
    public void setCurrentSignDay(int currentSignCount, int[] values) {
        int len = mChildViews.size();
        for (int i = 0; i < len; i++) {
            if (i != 6) {
                ((SignStatusItemViewExt) mChildViews.get(i)).initItemStatus(currentSignCount >= i, values[i], i + 1);
                if (currentSignCount == i) {
                    ((SignStatusItemViewExt) mChildViews.get(i)).startAnimation();
                }
            } else if (i == 6) {
                ((SignStatusItemSpecialView) mChildViews.get(i)).initItemStatus(currentSignCount >= i, values[i], 7);
                if (currentSignCount == i) {
                    ((SignStatusItemSpecialView) mChildViews.get(i)).startAnimation();
                }

            }
        }
    }

    public SignStatusListViewExt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignStatusListViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
